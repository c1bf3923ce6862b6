package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class ReportIncidentRemoteSource(private val api: RemoteApi) {

    suspend fun incident() = ApiHelper.safeApiCall { api.getIssues() }

    /**
     * Coordinates pass through as strings, lat before log, in reportIssue's order.
     */
    suspend fun incidentReport(
        location: String,
        category: Int,
        problem: Int,
        lat: String,
        log: String
    ) = ApiHelper.safeApiCall { api.reportIssue(location, category, problem, lat, log) }
}
