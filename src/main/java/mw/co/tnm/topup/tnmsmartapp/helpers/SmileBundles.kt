package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

/**
 * Helper method in the `helpers` package of the `mw.co.tnm.topup.tnmsmartapp` package.
 * This method is responsible for retrieving the Smile bundles from the backend.
 *
 * Functionality:
 * - Invokes the `smileBundles` method of the `SmartApp.w` object to retrieve the Smile bundles.
 */
suspend fun smileBundles():Response<*> = SmartApp.apiService?.getSmileBundles()!!
