/*
 * Forwards an OTP code and transaction ID to verifyTransactionOtp, and throws NullPointerException
 * if apiService is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun me2uVerify(code: String, transactionId: String): Response<*> = SmartApp.apiService?.verifyTransactionOtp(code, transactionId)!!
