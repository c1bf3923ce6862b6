/*
 * Calls SmartApp.apiService.getVoiceBundles with no arguments; a null apiService throws
 * NullPointerException.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun voiceBundles(): Response<*> {
    return SmartApp.apiService?.getVoiceBundles()!!
}
