/*
 * Forwards the code to SmartApp.apiService.authenticate; a null apiService throws
 * NullPointerException.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun verify(code: String): Response<*> {
    return SmartApp.apiService?.authenticate(code)!!
}
