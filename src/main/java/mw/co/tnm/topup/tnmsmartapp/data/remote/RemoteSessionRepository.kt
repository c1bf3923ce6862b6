package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class SessionRemoteSource(private val api: RemoteApi) {

    suspend fun getSessions() = ApiHelper.safeApiCall { api.getSessions() }
    suspend fun logoutAllSessions() = ApiHelper.safeApiCall { api.logoutAll() }
    suspend fun logoutFromSession(tokenId: String) = ApiHelper.safeApiCall { api.logoutSession(tokenId) }
    /**
     * Logout confirmation goes through the shared validateOtp call, passing the pin and
     * transactionId unchanged.
     */
    suspend fun verifyLogoutFromSession(pin: String, transactionId: String) = ApiHelper.safeApiCall { api.validateOtp(pin, transactionId) }
}
