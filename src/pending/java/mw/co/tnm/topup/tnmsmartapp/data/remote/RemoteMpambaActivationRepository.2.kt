package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteMpambaActivationRepository(private val api: RemoteApi) {

    /**
     * The pin and nationalID go to the API unchanged, possibly null, and nothing is checked here.
     */
    suspend fun activateAccount(pin: String?) =
        ApiHelper.instance.safeApiCall {
            api.activateAccount(pin)
        }

    suspend fun registerMpamba(nationalID: String?) =
        ApiHelper.instance.safeApiCall {
            api.registerMpamba(nationalID)
        }

}
