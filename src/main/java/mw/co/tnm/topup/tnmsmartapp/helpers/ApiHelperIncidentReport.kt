/*
 * Passes all five report fields unchanged and in order to reportIssue, and throws if
 * SmartApp.apiService is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun incidentReportResponse(
    location: String,
    category: Int,
    problem: Int,
    lat: String,
    log: String
): Response<*> {
    return SmartApp.apiService?.reportIssue(location, category, problem, lat, log)!!
}
