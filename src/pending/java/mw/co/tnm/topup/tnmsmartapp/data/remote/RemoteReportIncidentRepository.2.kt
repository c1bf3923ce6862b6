package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

class RemoteReportIncidentRepository(private val api: RemoteApi) {

    suspend fun incident() = api.getIssues()

    /**
     * Coordinates pass through as strings, lat before log, in reportIssue's order.
     */
    suspend fun incidentReport(
        location: String,
        category: Int,
        problem: Int,
        lat: String,
        log: String
    ) = api.reportIssue(location, category, problem, lat, log)
}
