package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

/**
 * Helper method in the `helpers` package of the `mw.co.tnm.topup.tnmsmartapp` package.
 * This method is responsible for setting the user's new PIN using the backend's `setPin` endpoint.
 *
 * Parameters:
 * - `newPin`: A string representing the new PIN that the user wants to set.
 *
 * Functionality:
 * - Invokes the `setPin` method of the `SmartApp.w` object to set the user's new PIN.
 */
suspend fun setPin(newPin:String):Response<*> = SmartApp.apiService?.setPin(newPin)!!
