/*
 * Tops up a phone by voucher, or by amount and pin, each via ApiHelper.safeApiCall.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class TopUpRemoteSource(private val api: RemoteApi) {
    suspend fun topUp(phone: String, voucherNumber: String) = ApiHelper.safeApiCall { api.topUp(phone, voucherNumber) }
    /**
     * Calls api.rechargeAccount with the arguments in phone, amount, pin order.
     */
    suspend fun topUpMpamba(phone: String, amount: String, pin: String) =
        ApiHelper.safeApiCall { api.rechargeAccount(phone, amount, pin) }
}
