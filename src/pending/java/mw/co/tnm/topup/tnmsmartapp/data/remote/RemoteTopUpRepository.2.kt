package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

class RemoteTopUpRepository(private val api: RemoteApi) {
    suspend fun topup(phone: String, voucherNumber: String) = api.topUp(phone, voucherNumber)
    /**
     * The amount stays a String and is forwarded without parsing or a range check.
     */
    suspend fun topUpMpamba(phone: String, amount: String, pin: String) =
        api.rechargeAccount(phone, amount, pin)
}
