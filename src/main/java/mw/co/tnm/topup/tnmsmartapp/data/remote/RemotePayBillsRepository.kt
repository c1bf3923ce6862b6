/*
 * Exposes two suspend fetches, each run through ApiHelper.safeApiCall so callers receive an
 * ApiResult rather than a thrown exception.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemotePayBillsRepository(
    val api: RemoteApi
) {
    suspend fun getMerchants() = ApiHelper.safeApiCall { getMerchantsCall() }
    suspend fun getServices() = ApiHelper.safeApiCall { getServicesCall() }
}
