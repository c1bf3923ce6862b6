package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * Each call wraps one RemoteApi request in safeApiCall. The pin, otp and idNumber pass through
 * unchanged and may be null.
 */
class RemoteAuthRepository(private val api: RemoteApi) {

    suspend fun login(phoneNumber: String?, pin: String?, deviceModel: String?) =
        ApiHelper.instance.safeApiCall {
            api.login(phoneNumber, pin, deviceModel)
        }

    suspend fun resendOtp(phoneNumber: String?) =
        ApiHelper.instance.safeApiCall {
            api.resendOtp(phoneNumber)
        }

    /**
     * This takes the same argument as resendOtp but calls a separate RemoteApi method.
     */
    suspend fun resendOtpGeneral(phoneNumber: String?) =
        ApiHelper.instance.safeApiCall {
            api.resendOtpGeneral(phoneNumber)
        }

    suspend fun verify(otp: String?) =
        ApiHelper.instance.safeApiCall {
            api.verify(otp)
        }

    suspend fun verifyId(idNumber: String?) =
        ApiHelper.instance.safeApiCall {
            api.verifyId(idNumber)
        }

}
