/*
 * Forwards the msisdn to the shared API service's disableDoNotSwap, throwing NullPointerException
 * if the service or its result is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp

suspend fun removeNumberFromExceptionsList(msisdn: String) = SmartApp.apiService?.disableDoNotSwap(msisdn)!!
