package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

/**
 * Helper method in the `helpers` package of the `mw.co.tnm.topup.tnmsmartapp` package.
 * This method is responsible for sending a bundle for Me2U to the backend.
 *
 * Parameters:
 * - `msisdn`: A string representing the mobile number associated with the Me2U bundle.
 * - `cbsCode`: A string representing the CBS code of the bundle.
 *
 * Functionality:
 * - Invokes the `sendBundleMe2U` method of the `SmartApp.w` object to send the bundle
 *   information to the backend.
 */
suspend fun sendBundleMe2U(msisdn: String, cbsCode: String): Response<*> = SmartApp.apiService?.purchaseMe2uBundle(msisdn, cbsCode)!!
