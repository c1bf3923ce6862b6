package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteNotificationsRepository(private val api: RemoteApi) {

    suspend fun notifications() =
        ApiHelper.instance.safeApiCall {
            api.notifications()
        }

    /**
     * id is a nullable String forwarded unchanged, with no check made before setRead.
     */
    suspend fun setRead(id: String?) =
        ApiHelper.instance.safeApiCall {
            api.setRead(id)
        }

}
