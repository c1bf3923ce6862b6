/*
 * Fetches receipts for a PIN from the remote API, with the call wrapped in ApiHelper.safeApiCall.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteReceiptsRepository(private val api: RemoteApi) {
    suspend fun getReceipts(pin: String) = ApiHelper.safeApiCall { api.getReceipts(pin) }
}
