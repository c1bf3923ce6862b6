/*
 * Suspends on apiService.getKeepMyNumber and throws NullPointerException if apiService or its
 * result is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun bands() =
    SmartApp.apiService?.getKeepMyNumber()!!
