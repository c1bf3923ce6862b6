package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteReceiptsRepository(
    private val api: RemoteApi
) {
    /**
     * Failures, including having no connection, return an Error value instead of throwing.
     */
    suspend fun getReceipts(msisdn: String) = ApiHelper.safeApiCall { api.getReceipts(msisdn) }
}
