/*
 * Returns a suspend lambda passing phone, cbsCode, amount and duration to shareBundle; nothing is
 * called until it is invoked.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

fun addBeneficiaryCall(
    phone: String,
    cbsCode: String,
    amount: Int,
    duration: String
): suspend () -> Response<Any?> {
    return {
        SmartApp.apiService?.shareBundle(phone, cbsCode, amount, duration)!! as Response<Any?>
    }
}
