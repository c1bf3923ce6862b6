package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * Each method is a single safeApiCall around one RemoteApi call.
 */
class RemoteBalancesRepository(private val api: RemoteApi) {

    suspend fun getBalances() =
        ApiHelper.instance.safeApiCall {
            api.getBalances()
        }

    suspend fun getOffer(phoneNumber: String?) =
        ApiHelper.instance.safeApiCall {
            api.getOffer(phoneNumber)
        }

    /**
     * The pin is forwarded as given, possibly null. It is not checked or kept here.
     */
    suspend fun mpambaBalance(pin: String?) =
        ApiHelper.instance.safeApiCall {
            api.mpambaBalance(pin)
        }

    suspend fun unsubscribeBundle(phoneNumber: String?) =
        ApiHelper.instance.safeApiCall {
            api.unsubscribeBundle(phoneNumber)
        }

}
