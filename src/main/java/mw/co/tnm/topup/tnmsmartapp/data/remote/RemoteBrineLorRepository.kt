/*
 * Exposes exceptions-list, cancellation and status calls on RemoteApi as suspend methods, each
 * wrapped in ApiHelper.safeApiCall; the only state is the injected api.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class BrineLorRemoteSource(private val api: RemoteApi) {

    /**
     * Adding maps to api.doNotSwap and removing maps to api.disableDoNotSwap, so the method names
     * differ from the endpoint names.
     */
    suspend fun addNumberToExceptionsList(msisdn: String) = ApiHelper.safeApiCall { api.doNotSwap(msisdn) }

    suspend fun cancelBrineLor(msisdn: String) = ApiHelper.safeApiCall { api.cancelBrineLor(msisdn) }

    suspend fun getSimSwaps() = ApiHelper.safeApiCall { api.getBrineLorStatus() }

    suspend fun removeNumberFromExceptionsList(msisdn: String) = ApiHelper.safeApiCall { api.disableDoNotSwap(msisdn) }

    /**
     * Confirmation uses confirmTransactionOtp, unlike the session repository's validateOtp.
     */
    suspend fun verifyRemoveNumberFromExceptionList(pin: String, transactionId: String) = ApiHelper.safeApiCall { api.confirmTransactionOtp(pin, transactionId) }
}
