package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemotePinRepository(
    private val api: RemoteApi
) {
    /**
     * The PIN is sent as given, with no local checks. The result arrives as an AppUtils value.
     */
    suspend fun pin(pin: String) = ApiHelper.safeApiCall { api.pin(pin) }
}
