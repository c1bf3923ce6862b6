package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

class RemoteMe2URepository(private val api: RemoteApi) {
    suspend fun me2u(phone: String, amount: String) = api.sendMe2uAirtime(phone, amount)
    suspend fun me2uVerify(code: String, transactionId: String) = api.authorizeOtp(code, transactionId)

    suspend fun sendBundleMe2U(msisdn: String, cbsCode: String) = api.purchaseMe2uBundle(msisdn, cbsCode)
    /**
     * Bundle transfers are verified through confirmOtp, while airtime uses authorizeOtp, so keep
     * each verify call paired with its own send call.
     */
    suspend fun verifyBundleMe2U(pin: String, transactionId: String) = api.confirmOtp(pin, transactionId)
}
