/*
 * Calls getPasavuteLoans and passes the untyped Retrofit Response straight back to callers.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun pasavuteLoans(): Response<*> = SmartApp.apiService?.getPasavuteLoans()!!
