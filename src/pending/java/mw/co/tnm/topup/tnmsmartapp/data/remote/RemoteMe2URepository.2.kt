package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteMe2URepository(private val api: RemoteApi) {

    /**
     * amount stays a String, with no parsing or range check before me2u.
     */
    suspend fun me2u(benefPhone: String?, amount: String?) =
        ApiHelper.instance.safeApiCall {
            api.me2u(benefPhone, amount)
        }

    /**
     * me2uVerify and verifyBundleMe2U take the same arguments but call separate RemoteApi methods.
     */
    suspend fun me2uVerify(phoneNumber: String?, message: String?) =
        ApiHelper.instance.safeApiCall {
            api.me2uVerify(phoneNumber, message)
        }

    suspend fun sendBundleMe2U(benefPhone: String?, amount: String?) =
        ApiHelper.instance.safeApiCall {
            api.sendBundleMe2U(benefPhone, amount)
        }

    suspend fun verifyBundleMe2U(phoneNumber: String?, message: String?) =
        ApiHelper.instance.safeApiCall {
            api.verifyBundleMe2U(phoneNumber, message)
        }

}
