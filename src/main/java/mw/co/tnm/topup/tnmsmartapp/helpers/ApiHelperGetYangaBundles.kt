/*
 * Requests Yanga bundles for the given phone and throws if SmartApp.apiService is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun getYangaBundlesResponse(phone: String): Response<*> {
    return SmartApp.apiService?.getYangaBundle(phone)!!
}
