/*
 * Sends currentPin, then newPin, to apiService.changePin; a null apiService throws
 * NullPointerException.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun changePin(currentPin: String, newPin: String) =
    SmartApp.apiService?.changePin(
        currentPin,
        newPin
    )!!
