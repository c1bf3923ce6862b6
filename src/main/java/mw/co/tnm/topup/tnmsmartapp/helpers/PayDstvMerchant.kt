/*
 * Passes a raw Gson JsonObject and a PIN to payService, and throws when apiService is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import com.google.gson.JsonObject
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun payDstvMerchant(validation: JsonObject, pin: String): Response<*> = SmartApp.apiService?.payService(validation, pin)!!
