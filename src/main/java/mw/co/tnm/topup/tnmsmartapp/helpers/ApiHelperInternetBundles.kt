/*
 * Fetches data bundles through SmartApp.apiService and throws if that service is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun internetBundlesResponse(): Response<*> {
    return SmartApp.apiService?.getDataBundles()!!
}
