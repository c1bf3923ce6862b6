/*
 * Forwards the phone to the shared API service's resendLoginOtp, throwing NullPointerException if
 * the service or its result is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun resendOtp(phone: String) = SmartApp.apiService?.resendLoginOtp(phone)!!
