/*
 * Each suspend function passes its arguments unchanged to one RemoteApi call wrapped in
 * ApiHelper.safeApiCall and returns whatever that wrapper yields; the class holds no state besides
 * the api.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteAuthRepository(private val api: RemoteApi) {

    suspend fun login(phone: String, os: String, device: String) =
        ApiHelper.safeApiCall { api.createSession(phone, os, device) }

    suspend fun resendOtp(phone: String) =
        ApiHelper.safeApiCall { api.resendLoginOtp(phone) }

    /**
     * Resends by transaction id, whereas resendOtp resends by phone number.
     */
    suspend fun resendOtpGeneral(transactionId: String) =
        ApiHelper.safeApiCall { api.resendOtp(transactionId) }

    suspend fun verify(code: String) =
        ApiHelper.safeApiCall { api.authenticate(code) }

    suspend fun verifyId(idNumber: String) =
        ApiHelper.safeApiCall { api.verifyIdentity(idNumber) }
}
