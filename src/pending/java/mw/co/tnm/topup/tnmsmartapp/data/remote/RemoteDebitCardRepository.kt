package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

/**
 * Forwards each call to RemoteApi unchanged; failures reach the caller.
 */
class RemoteDebitCardRepository(private val api: RemoteApi) {
    suspend fun applyCard(mpambaCode: String, cardTypeValue: String, pin: String) = api.applyDebitCard(mpambaCode, cardTypeValue, pin)

    suspend fun debitCardDetails() = api.getDebitCardMetadata()
}
