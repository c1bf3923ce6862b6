package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

/**
 * Each call goes straight to api, so any exception it throws reaches the caller.
 */
class RemoteAuthRepository(private val api: RemoteApi) {

    suspend fun login(phone: String, os: String, device: String) =
        api.createSession(phone, os, device)

    suspend fun resendOtp(phone: String) =
        api.resendLoginOtp(phone)

    /**
     * Keyed by transaction id, unlike resendOtp, which takes a phone number.
     */
    suspend fun resendOtpGeneral(transactionId: String) =
        api.resendOtp(transactionId)

    suspend fun verify(code: String) =
        api.authenticate(code)

    suspend fun verifyId(idNumber: String) =
        api.verifyIdentity(idNumber)
}
