/*
 * Defers the activateAccount request into a suspend lambda that the caller invokes later.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

fun activateAccountCall(pin: String): suspend () -> Response<Any?> {
    return {
        SmartApp.apiService?.activateAccount(pin)!! as Response<Any?>
    }
}
