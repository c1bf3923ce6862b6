package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

class RemoteSessionRepository(private val api: RemoteApi) {

    suspend fun getSessions() = api.getSessions()
    suspend fun logoutAllSessions() = api.logoutAll()
    suspend fun logoutFromSession(tokenId: String) = api.logoutSession(tokenId)
    /**
     * Logout confirmation goes through the shared completeOtp call, passing the pin and
     * transactionId unchanged.
     */
    suspend fun verifyLogoutFromSession(pin: String, transactionId: String) = api.completeOtp(pin, transactionId)
}
