/*
 * Passes the pin to the receipts request and returns its raw Retrofit response.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun getReceipts(pin: String): Response<*> {
    return SmartApp.apiService?.getReceipts(pin)!!
}
