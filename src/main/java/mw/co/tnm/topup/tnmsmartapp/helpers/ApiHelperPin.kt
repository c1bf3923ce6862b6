/*
 * Suspends on the shared API service's login with the PIN, throwing NullPointerException if the
 * service or its result is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun pin(pin: String) = SmartApp.apiService?.login(pin)!!
