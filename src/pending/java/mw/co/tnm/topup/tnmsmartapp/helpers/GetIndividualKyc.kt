package mw.co.tnm.topup.tnmsmartapp.helpers

import ma.p
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

/**
 * Both arguments are forwarded as given; a null apiService throws NullPointerException.
 */
suspend fun getIndividualKyc(jsonObject: p, phone: String): Response<*> {
    return SmartApp.apiService?.getIndividualKyc(jsonObject, phone)!!
}
