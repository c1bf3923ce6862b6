/*
 * Fetches the balance through SmartApp's shared API service, returning the raw Retrofit response.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun getBalances(): Response<*> {
    return SmartApp.apiService?.getBalance()!!
}
