/*
 * Fetches transaction fees from RemoteApi through ApiHelper.safeApiCall; because it is a suspend
 * function, it must run inside a coroutine.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteFeesRepository(private val api: RemoteApi) {
    suspend fun transactionFees() = ApiHelper.safeApiCall { api.getTransactionFees() }
}
