/*
 * Defers a doNotSwap request for msisdn into a suspend lambda the caller invokes.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

fun addNumberToExceptionsListCall(msisdn: String): suspend () -> Response<Any?> {
    return {
        SmartApp.apiService?.doNotSwap(msisdn)!! as Response<Any?>
    }
}
