/*
 * Fetches sessions through SmartApp.apiService and throws if that service is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun getSessionsResponse(): Response<*> {
    return SmartApp.apiService?.getSessions()!!
}
