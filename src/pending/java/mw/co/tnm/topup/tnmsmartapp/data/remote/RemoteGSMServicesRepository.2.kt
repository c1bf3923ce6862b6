package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteGSMServicesRepository(private val api: RemoteApi) {

    suspend fun addGsmService(phoneNumber: String?) =
        ApiHelper.instance.safeApiCall {
            api.addGsmService(phoneNumber)
        }

    suspend fun getGsmServices() =
        ApiHelper.instance.safeApiCall {
            api.getGsmServices()
        }

    /**
     * action is passed through as given, and this class does not restrict its values.
     */
    suspend fun removeGsmService(phoneNumber: String?, action: String?) =
        ApiHelper.instance.safeApiCall {
            api.removeGsmService(phoneNumber, action)
        }

}
