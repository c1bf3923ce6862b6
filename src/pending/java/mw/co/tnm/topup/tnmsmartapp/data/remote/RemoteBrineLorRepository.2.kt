package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

class RemoteBrineLorRepository(private val api: RemoteApi) {

    suspend fun addNumberToExceptionsList(msisdn: String) = api.addNumberToExceptionsList(msisdn)

    suspend fun cancelBrineLor(msisdn: String) = api.cancelBrineLor(msisdn)

    suspend fun getSimSwaps() = api.getBrineLorStatus()

    /**
     * Removal from the exceptions list maps to api.disableDoNotSwap, not a remove call.
     */
    suspend fun removeNumberFromExceptionsList(msisdn: String) = api.disableDoNotSwap(msisdn)

    /**
     * Confirmation uses finalizeOtp, unlike the session repository's completeOtp.
     */
    suspend fun verifyRemoveNumberFromExceptionList(pin: String, transactionId: String) = api.finalizeOtp(pin, transactionId)
}
