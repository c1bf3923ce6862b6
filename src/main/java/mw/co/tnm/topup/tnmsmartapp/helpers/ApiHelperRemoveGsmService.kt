/*
 * Forwards id and code to the shared API service's deleteGsmService, throwing NullPointerException
 * if the service or its result is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun removeGsmService(id: String, code: String) = SmartApp.apiService?.deleteGsmService(id, code)!!
