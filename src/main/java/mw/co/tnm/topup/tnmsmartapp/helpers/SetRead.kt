/*
 * Calls deleteNotification with the given id; throws if apiService is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun setRead(id:String):Response<*> = SmartApp.apiService?.deleteNotification(id)!!
