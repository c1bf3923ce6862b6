/*
 * Forwards the JSON body and the phone string to the individual KYC submission request, returning
 * its raw Retrofit response.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import com.google.gson.JsonObject
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun getIndividualKyc(jsonObject: JsonObject, phone: String): Response<*> {
    return SmartApp.apiService?.submitIndividualKyc(jsonObject, phone)!!
}
