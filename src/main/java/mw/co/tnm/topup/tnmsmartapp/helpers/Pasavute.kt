/*
 * Calls getPasavute, and if apiService is missing the !! throws instead of returning null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun pasavute(): Response<*> = SmartApp.apiService?.getPasavute()!!
