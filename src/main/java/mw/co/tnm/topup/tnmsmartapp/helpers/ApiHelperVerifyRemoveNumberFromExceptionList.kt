/*
 * Passes pin and transactionId to SmartApp.apiService.confirmTransactionOtp and returns its
 * Response; a null apiService throws NullPointerException.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun verifyRemoveNumberFromExceptionList(pin: String, transactionId: String): Response<*> {
    return SmartApp.apiService?.confirmTransactionOtp(pin, transactionId)!!
}
