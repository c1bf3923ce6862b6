/*
 * Ends the session named by tokenId and throws if SmartApp.apiService is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun logoutFromSessionResponse(tokenId: String): Response<*> {
    return SmartApp.apiService?.logoutSession(tokenId)!!
}
