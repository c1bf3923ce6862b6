/*
 * Fetches issues and submits issue reports via RemoteApi, each call wrapped in
 * ApiHelper.safeApiCall.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class ReportIncidentRemoteSource(private val api: RemoteApi) {

    suspend fun fetchIncident() = ApiHelper.safeApiCall { api.getIssues() }

    /**
     * The parameters are reordered for reportIssue: location goes first, then category and
     * problem.
     */
    suspend fun fetchIncidentReport(
        category: Int,
        problem: Int,
        location: String,
        lat: String?,
        log: String?
    ) = ApiHelper.safeApiCall { api.reportIssue(location, category, problem, lat, log) }
}
