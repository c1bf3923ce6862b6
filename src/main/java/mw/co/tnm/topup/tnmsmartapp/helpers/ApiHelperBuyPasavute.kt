/*
 * Calls registerPasavute with code; a null apiService or null result throws NullPointerException.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun buyPasavute(code: String) =
    SmartApp.apiService?.registerPasavute(
        code
    )!!
