/*
 * Calls getNewPasavute with no arguments, and the !! throws NullPointerException if apiService is
 * null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun newPasavute(): Response<*> = SmartApp.apiService?.getNewPasavute()!!
