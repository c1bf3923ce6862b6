package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteMe2URepository(private val api: RemoteApi) {
    suspend fun me2u(phone: String, amount: String) = ApiHelper.safeApiCall { api.sendMe2uAirtime(phone, amount) }
    suspend fun me2uVerify(code: String, transactionId: String) = ApiHelper.safeApiCall { api.verifyTransactionOtp(code, transactionId) }

    suspend fun sendBundleMe2U(msisdn: String, cbsCode: String) = ApiHelper.safeApiCall { api.purchaseMe2uBundle(msisdn, cbsCode) }
    /**
     * Bundle transfers are verified through confirmOtp, while airtime uses verifyTransactionOtp, so keep
     * each verify call paired with its own send call.
     */
    suspend fun verifyBundleMe2U(pin: String, transactionId: String) = ApiHelper.safeApiCall { api.confirmOtp(pin, transactionId) }
}
