/*
 * Requests the mini statement with the given PIN, so callers must inspect the untyped Response.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun mpambaStatements(pin: String): Response<*> = SmartApp.apiService?.getMiniStatement(pin)!!
