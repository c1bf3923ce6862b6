/*
 * Passes idNumber to SmartApp.apiService.verifyIdentity; a null apiService throws
 * NullPointerException.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun verifyId(idNumber: String): Response<*> {
    return SmartApp.apiService?.verifyIdentity(idNumber)!!
}
