/*
 * Forwards the code to the shared API service's removeFavouriteBundle, throwing
 * NullPointerException if the service or its result is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun removeFavBundle(code: String) = SmartApp.apiService?.removeFavouriteBundle(code)!!
