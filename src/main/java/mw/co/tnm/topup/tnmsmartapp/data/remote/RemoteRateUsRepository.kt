/*
 * Submits a service rating through the remote API, wrapping the call in ApiHelper.safeApiCall and
 * returning that helper's result.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteRateUsRepository(private val api: RemoteApi) {
    /**
     * Passes all nine arguments to rateService unchanged and in declared order.
     */
    suspend fun submitRating(
        customerCare: Int, airtime: Int, mpamba: Int,
        network: Int, calls: Int, internet: Int, favService: String, serviceUsage: String, rating: Int,
    ) = ApiHelper.safeApiCall { api.rateService(
        customerCare, airtime, mpamba, network, calls, internet,
        favService, serviceUsage, rating
    ) }
}
