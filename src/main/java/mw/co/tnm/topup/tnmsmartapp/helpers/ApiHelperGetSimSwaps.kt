/*
 * Returns the raw getBrineLorStatus response and throws if SmartApp.apiService is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun getSimSwapsResponse(): Response<*> {
    return SmartApp.apiService?.getBrineLorStatus()!!
}
