package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

/**
 * Helper method in the `helpers` package of the `mw.co.tnm.topup.tnmsmartapp` package.
 * This method is responsible for retrieving the SMS bundles from the backend.
 *
 * Functionality:
 * - Invokes the `smsBundles` method of the `SmartApp.w` object to retrieve the SMS bundles.
 */
suspend fun smsBundles():Response<*> = SmartApp.apiService?.getSmsBundles()!!
