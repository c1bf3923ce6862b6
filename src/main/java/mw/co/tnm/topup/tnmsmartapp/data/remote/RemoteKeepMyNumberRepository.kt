/*
 * Fetches keep-my-number bands, looks up a phone's validity and sends a keep request, each through
 * ApiHelper.safeApiCall.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteKeepMyNumberRepository(private val api: RemoteApi) {
    suspend fun bands() = ApiHelper.safeApiCall { api.getKeepMyNumber() }
    suspend fun validity(phone: String) = ApiHelper.safeApiCall { api.getValidity(phone) }
    /**
     * Passes the phone and the validity string to requestKeepMyNumber as given.
     */
    suspend fun keepNumber(phone: String, validity: String) = ApiHelper.safeApiCall { api.requestKeepMyNumber(phone, validity) }
}
