/*
 * Fetches, updates and deletes rate plans through RemoteApi, with each call wrapped in
 * ApiHelper.safeApiCall; a plan code passes unchanged to updateRatePlan or deleteRatePlan.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteRatePlansRepository(private val api: RemoteApi) {

    suspend fun getRatePlans() = ApiHelper.safeApiCall { api.getRatePlans() }

    suspend fun changeRatePlan(code: String) = ApiHelper.safeApiCall { api.updateRatePlan(code) }

    suspend fun removeRatePlan(code: String) = ApiHelper.safeApiCall { api.deleteRatePlan(code) }

}
