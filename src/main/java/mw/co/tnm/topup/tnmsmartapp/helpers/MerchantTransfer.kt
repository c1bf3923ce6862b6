/*
 * Sends a Validation and a PIN through sendToMerchant and returns the untyped Retrofit Response to
 * the caller.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Validation
import retrofit2.Response

suspend fun merchantTransfer(validation: Validation, pin: String): Response<*> = SmartApp.apiService?.sendToMerchant(validation, pin)!!
