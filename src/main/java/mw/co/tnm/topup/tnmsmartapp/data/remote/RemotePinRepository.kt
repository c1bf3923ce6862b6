/*
 * Sends a PIN to RemoteApi.login through ApiHelper.safeApiCall and returns whatever that wrapper
 * yields.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemotePinRepository(private val api: RemoteApi) {

    suspend fun sendPin(pin: String) = ApiHelper.safeApiCall { api.login(pin) }

}
