/*
 * Forwards the merchant payment fields to payMerchant, always passing false as its fifth argument.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun payMpambaMerchant(shortCode: String, amount: String, reference: String, pin: String): Response<*> = SmartApp.apiService?.payMerchant(shortCode, amount, reference, pin, false)!!
