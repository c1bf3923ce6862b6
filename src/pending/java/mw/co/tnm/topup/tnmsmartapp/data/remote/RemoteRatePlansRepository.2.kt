package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteRatePlansRepository(
    private val api: RemoteApi
) {
    /**
     * The same id format is expected by both changeRatePlan and removeRatePlan. Failures come back
     * as Error values.
     */
    suspend fun changeRatePlan(id: String) = ApiHelper.safeApiCall { api.changeRatePlan(id) }

    suspend fun getRatePlans() = ApiHelper.safeApiCall { api.getRatePlans() }

    suspend fun removeRatePlan(id: String) = ApiHelper.safeApiCall { api.removeRatePlan(id) }
}
