package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteKeepMyNumberRepository(private val api: RemoteApi) {

    suspend fun bands() =
        ApiHelper.instance.safeApiCall {
            api.bands()
        }

    /**
     * phoneNo and band are sent as given. Nothing here ties band to a value returned by bands().
     */
    suspend fun keepNumber(phoneNo: String?, band: String?) =
        ApiHelper.instance.safeApiCall {
            api.keepNumber(phoneNo, band)
        }

    suspend fun validity(phoneNo: String?) =
        ApiHelper.instance.safeApiCall {
            api.validity(phoneNo)
        }

}
