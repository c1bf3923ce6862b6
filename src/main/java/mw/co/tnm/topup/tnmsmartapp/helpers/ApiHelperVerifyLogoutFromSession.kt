/*
 * Passes pin and transactionId to SmartApp.apiService.validateOtp; a null apiService throws
 * NullPointerException.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun verifyLogoutFromSession(pin: String, transactionId: String): Response<*> {
    return SmartApp.apiService?.validateOtp(pin, transactionId)!!
}
