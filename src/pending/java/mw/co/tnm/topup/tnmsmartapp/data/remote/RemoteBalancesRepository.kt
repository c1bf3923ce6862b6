package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

class RemoteBalancesRepository(private val api: RemoteApi) {

    suspend fun getBalances() = api.getBalance()

    /**
     * Calls api.purchaseBundle despite the name; the result is returned as is.
     */
    suspend fun getOffer(code: String) = api.purchaseBundle(code)

    suspend fun unsubscribeBundle(cbsCode: String) = api.deleteBundle(cbsCode)

    suspend fun mpambaBalance(pin: String) = api.getMpambaAccount(pin)
}
