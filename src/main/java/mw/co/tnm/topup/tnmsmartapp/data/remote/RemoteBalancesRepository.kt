/*
 * Each suspend function passes its argument, if it has one, straight to one RemoteApi method
 * inside ApiHelper.safeApiCall.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteBalancesRepository(private val api: RemoteApi) {

    suspend fun getBalances() = ApiHelper.safeApiCall { api.getBalance() }

    suspend fun getOffer(code: String) = ApiHelper.safeApiCall { api.purchaseBundle(code) }

    suspend fun unsubscribeBundle(cbsCode: String) = ApiHelper.safeApiCall { api.deleteBundle(cbsCode) }

    /**
     * The pin is passed through as given; nothing here stores or checks it.
     */
    suspend fun mpambaBalance(pin: String) = ApiHelper.safeApiCall { api.getMpambaAccount(pin) }
}
