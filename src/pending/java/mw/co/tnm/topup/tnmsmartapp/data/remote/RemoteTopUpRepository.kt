package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * TopUp remote source
 *
 **/
class RemoteTopUpRepository(private val api: RemoteApi) {

    // recharge a number
    suspend fun topup(phoneNumber: String?, amount: String?) =
        ApiHelper.instance.safeApiCall { api.topup(phoneNumber, amount) }

    //Top up a Mpamba Account
    suspend fun topUpMpamba(account: String?, amount: String?, pin: String?) =
        ApiHelper.instance.safeApiCall { api.topUpMpamba(account, amount, pin) }

}
