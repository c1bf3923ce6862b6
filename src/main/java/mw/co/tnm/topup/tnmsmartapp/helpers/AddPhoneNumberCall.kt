/*
 * Defers registerNumber with msisdn, SIM card number and name into a suspend lambda run later.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

fun addPhoneNumberCall(msisdn: String, simCardNumber: String, name: String): suspend () -> Response<Any?> {

    return {
        // If SmartApp.apiService is null when this runs, the !! throws NullPointerException.
        SmartApp.apiService?.registerNumber(msisdn, simCardNumber, name)!! as Response<Any?>
    }
}
