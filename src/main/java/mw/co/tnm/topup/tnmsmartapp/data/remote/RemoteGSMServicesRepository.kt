/*
 * Lists, subscribes to and deletes GSM services through RemoteApi, with each suspend call wrapped
 * in ApiHelper.safeApiCall.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteGSMServicesRepository(private val api: RemoteApi) {
    suspend fun getGsmServices() = ApiHelper.safeApiCall { api.getGsmServices() }

    suspend fun addGsmService(code: String) = ApiHelper.safeApiCall { api.subscribeGsmService(code) }

    /**
     * Removal needs both the id and the code, unlike addGsmService, which takes only the code.
     */
    suspend fun removeGsmService(id: String, code: String) = ApiHelper.safeApiCall { api.deleteGsmService(id, code) }
}
