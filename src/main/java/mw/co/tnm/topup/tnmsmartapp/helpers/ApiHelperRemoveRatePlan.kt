/*
 * Forwards the code to the shared API service's deleteRatePlan, throwing NullPointerException if
 * the service or its result is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun removeRatePlan(code: String) = SmartApp.apiService?.deleteRatePlan(code)!!
