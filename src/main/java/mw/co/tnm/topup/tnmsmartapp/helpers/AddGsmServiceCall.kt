/*
 * Wraps subscribeGsmService for one code in a suspend lambda; nothing runs until it is invoked.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

fun addGsmServiceCall(code: String): suspend () -> Response<Any?> {
    return {
        SmartApp.apiService?.subscribeGsmService(code)!! as Response<Any?>
    }
}
