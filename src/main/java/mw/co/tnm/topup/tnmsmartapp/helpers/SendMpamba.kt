/*
 * Passes the JSON body and PIN to sendMoney, throwing NullPointerException if apiService is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import com.google.gson.JsonObject
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun sendMpamba(jsonObject: JsonObject, pin: String): Response<*> = SmartApp.apiService?.sendMoney(jsonObject, pin)!!
