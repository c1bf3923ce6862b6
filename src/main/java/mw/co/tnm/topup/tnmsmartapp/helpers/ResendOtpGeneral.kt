package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

/**
 * Helper method in the `helpers` package of the `mw.co.tnm.topup.tnmsmartapp` package.
 * This method is responsible for resending the OTP for a general transaction.
 *
 * Parameters:
 * - `transactionId`: A string representing the unique identifier of the transaction.
 *
 * Functionality:
 * - Invokes the `resendOtp` method of the `SmartApp.w` object to resend the OTP for the transaction.
 */
suspend fun resendOtpGeneral(transactionId: String): Response<*> = SmartApp.apiService?.resendOtp(transactionId)!!
