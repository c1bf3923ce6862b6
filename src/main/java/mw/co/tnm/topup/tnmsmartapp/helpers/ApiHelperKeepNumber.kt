/*
 * Sends phone and validity to requestKeepMyNumber and throws if SmartApp.apiService is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun keepNumberResponse(phone: String, validity: String): Response<*> {
    return SmartApp.apiService?.requestKeepMyNumber(phone, validity)!!
}
