package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

/**
 * Every call forwards directly to RemoteApi; plans are identified only by their code.
 */
class RemoteRatePlansRepository(private val api: RemoteApi) {

    suspend fun getRatePlans() = api.getRatePlans()

    suspend fun changeRatePlan(code: String) = api.updateRatePlan(code)

    suspend fun removeRatePlan(code: String) = api.deleteRatePlan(code)

}
