/*
 * Wraps addFavouriteBundle for one bundle code in a suspend lambda the caller runs later.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

fun addFavBundleCall(code: String): suspend () -> Response<Any?> {
    return {
        SmartApp.apiService?.addFavouriteBundle(code)!! as Response<Any?>
    }
}
