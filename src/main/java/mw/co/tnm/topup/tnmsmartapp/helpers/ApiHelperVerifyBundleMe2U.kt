/*
 * Passes pin and transactionId to SmartApp.apiService.confirmOtp; a null apiService throws
 * NullPointerException.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun verifyBundleMe2U(pin: String, transactionId: String): Response<*> {
    return SmartApp.apiService?.confirmOtp(pin, transactionId)!!
}
