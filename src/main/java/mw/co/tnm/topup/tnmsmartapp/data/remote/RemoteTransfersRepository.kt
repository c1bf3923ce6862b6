/*
 * Submits KYC requests and sends money or merchant payments through RemoteApi, wrapping each call
 * in ApiHelper.safeApiCall and holding no state.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper
import com.google.gson.JsonObject
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Validation

class TransfersRemoteSource(private val api: RemoteApi) {
    /**
     * Despite the get prefix, both KYC methods call submit endpoints.
     */
    suspend fun getIndividualKyc(jsonObject: JsonObject, phone: String) =
        ApiHelper.safeApiCall { api.submitIndividualKyc(jsonObject, phone) }

    suspend fun getMerchantKyc(code: String, amount: String, description: String) =
        ApiHelper.safeApiCall { api.submitMerchantKyc(code, amount, description) }

    /**
     * Forwards the Validation object and pin to sendToMerchant.
     */
    suspend fun merchantTransfer(validation: Validation, pin: String) =
        ApiHelper.safeApiCall { api.sendToMerchant(validation, pin) }

    suspend fun sendMpamba(jsonObject: JsonObject, pin: String) =
        ApiHelper.safeApiCall { api.sendMoney(jsonObject, pin) }
}
