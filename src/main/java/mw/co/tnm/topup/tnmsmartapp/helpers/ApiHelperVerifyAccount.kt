/*
 * Passes code and transactionId to SmartApp.apiService.submitOtp; a null apiService throws
 * NullPointerException.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun verifyAccount(code: String, transactionId: String): Response<*> {
    return SmartApp.apiService?.submitOtp(code, transactionId)!!
}
