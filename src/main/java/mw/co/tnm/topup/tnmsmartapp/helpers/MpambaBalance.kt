/*
 * Fetches the Mpamba account via getMpambaAccount with the PIN, and throws if apiService is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun mpambaBalance(pin: String): Response<*> = SmartApp.apiService?.getMpambaAccount(pin)!!
