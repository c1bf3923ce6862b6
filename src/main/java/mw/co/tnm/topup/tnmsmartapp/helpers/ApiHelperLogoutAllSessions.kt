/*
 * Calls logoutAll on SmartApp.apiService and throws if that service is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun logoutAllSessionsResponse(): Response<*> {
    return SmartApp.apiService?.logoutAll()!!
}
