/*
 * Forwards code and cbsCode to purchaseBundleForNumber; a null apiService throws
 * NullPointerException.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun buyBundle(code: String, cbsCode: String) =
    SmartApp.apiService?.purchaseBundleForNumber(
        code, cbsCode
    )!!
