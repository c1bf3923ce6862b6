/*
 * Loads notifications through getNotifications and suspends until the untyped Retrofit Response
 * arrives.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun notifications(): Response<*> = SmartApp.apiService?.getNotifications()!!
