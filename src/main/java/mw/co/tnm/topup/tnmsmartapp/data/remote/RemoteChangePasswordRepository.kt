/*
 * Sends PIN set and PIN change requests to the remote API, each wrapped in ApiHelper.safeApiCall.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteChangePasswordRepository(private val api: RemoteApi) {
    suspend fun setPin(newPin: String) = ApiHelper.safeApiCall { api.setPin(newPin) }

    /**
     * Unlike setPin, this also passes the current PIN.
     */
    suspend fun changePin(currentPin: String, newPin: String) = ApiHelper.safeApiCall { api.changePin(currentPin, newPin) }
}
