/*
 * Calls registerPasavuteData with code; a null apiService or null result throws
 * NullPointerException.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun buyDataPasavute(code: String) =
    SmartApp.apiService?.registerPasavuteData(
        code
    )!!
