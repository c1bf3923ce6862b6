/*
 * Exposes the debit card endpoints of RemoteApi as suspend calls, each wrapped in
 * ApiHelper.safeApiCall.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteDebitCardRepository(private val api: RemoteApi) {
    /**
     * Passes the three arguments to applyDebitCard in the same order.
     */
    suspend fun applyCard(mpambaCode: String, cardTypeValue: String, pin: String) = ApiHelper.safeApiCall { api.applyDebitCard(mpambaCode, cardTypeValue, pin) }

    suspend fun debitCardDetails() = ApiHelper.safeApiCall { api.getDebitCardMetadata() }
}
