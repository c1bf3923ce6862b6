/*
 * Passes msisdn to apiService.cancelBrineLor, throwing NullPointerException if apiService is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun cancelBrineLor(msisdn: String) =
    SmartApp.apiService?.cancelBrineLor(
        msisdn
    )!!
