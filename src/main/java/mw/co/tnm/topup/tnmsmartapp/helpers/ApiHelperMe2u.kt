/*
 * Sends amount to phone through sendMe2uAirtime and throws if SmartApp.apiService is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun me2uResponse(phone: String, amount: String): Response<*> {
    return SmartApp.apiService?.sendMe2uAirtime(phone, amount)!!
}
