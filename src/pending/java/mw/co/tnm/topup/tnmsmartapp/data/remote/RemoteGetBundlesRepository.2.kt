package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteGetBundlesRepository(private val api: RemoteApi) {

    /**
     * phoneNumber is forwarded unchanged and may be null.
     */
    suspend fun getBundles(phoneNumber: String?) =
        ApiHelper.instance.safeApiCall {
            api.getBundles(phoneNumber)
        }

}
