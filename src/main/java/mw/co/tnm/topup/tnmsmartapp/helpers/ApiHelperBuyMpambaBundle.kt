/*
 * Passes phone, cpsCode and pin to apiService.buyBundle; a null apiService throws
 * NullPointerException.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun buyMpambaBundle(phone: String, cpsCode: String, pin: String) =
    SmartApp.apiService?.buyBundle(
        phone,
        cpsCode,
        pin
    )!!
