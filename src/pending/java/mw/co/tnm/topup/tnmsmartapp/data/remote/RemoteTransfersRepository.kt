package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import com.google.gson.i_2
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Validation
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * money transfer (Mpamba & Merchant) remote source
 *
 **/
class RemoteTransfersRepository(private val api: RemoteApi) {

    //send money via Mpamba
    suspend fun sendMpamba(body: i_2?, pin: String?) =
        ApiHelper.instance.safeApiCall { api.sendMpamba(body, pin) }

    //send money to an merchant's Mpamba account
    suspend fun merchantTransfer(body: Validation?, pin: String?) =
        ApiHelper.instance.safeApiCall { api.merchantTransfer(body, pin) }

    //individual KYC to send money via Mpamba
    suspend fun getIndividualKyc(body: i_2?, amount: String?) =
        ApiHelper.instance.safeApiCall { api.individualKyc(body, amount) }

    //merchant KYC to send money via Mpamba
    suspend fun getMerchantKyc(merchantId: String?, name: String?, amount: String?) =
        ApiHelper.instance.safeApiCall { api.merchantKyc(merchantId, name, amount) }
}
