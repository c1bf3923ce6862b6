/*
 * Creates a session from phone, os and device, and throws if SmartApp.apiService is null.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun loginResponse(
    phone: String,
    os: String,
    device: String
): Response<*> {
    return SmartApp.apiService?.createSession(phone, os, device)!!
}
