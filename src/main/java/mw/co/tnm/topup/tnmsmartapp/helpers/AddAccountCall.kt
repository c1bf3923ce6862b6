/*
 * Builds a suspend lambda that calls addAssociatedAccount with the given number and name each time
 * it runs.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

fun addAccountCall(msisdn: String, name: String): suspend () -> Response<Any?> {
    return {
        SmartApp.apiService?.addAssociatedAccount(msisdn, name)!! as Response<Any?>
    }
}
