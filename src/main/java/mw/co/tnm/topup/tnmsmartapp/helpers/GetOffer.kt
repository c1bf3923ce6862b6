/*
 * Passes code to the service's purchaseBundle request and returns its raw Retrofit response.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun getOffer(code: String): Response<*> {
    return SmartApp.apiService?.purchaseBundle(code)!!
}
