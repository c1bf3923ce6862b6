package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

/**
 * Helper method in the `helpers` package of the `mw.co.tnm.topup.tnmsmartapp` package.
 * This method is responsible for switching the user's account to the account
 * associated with the specified phone number.
 *
 * Parameters:
 * - `phone`: A string representing the phone number associated with the account to switch to.
 *
 * Functionality:
 * - Invokes the `switchAccount` method of the `SmartApp.w` object to switch
 *   to the account associated with the provided phone number.
 */
suspend fun switchAccount(phone:String):Response<*> = SmartApp.apiService?.switchAccount(phone)!!
