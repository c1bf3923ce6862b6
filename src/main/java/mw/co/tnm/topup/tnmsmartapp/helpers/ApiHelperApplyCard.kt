/*
 * Passes all three arguments in order to apiService.applyDebitCard; a null apiService throws
 * NullPointerException.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun applyCard(mpambaCode: String, cardTypeValue: String, pin: String) =
    SmartApp.apiService?.applyDebitCard(
        mpambaCode,
        cardTypeValue,
        pin
    )!!
