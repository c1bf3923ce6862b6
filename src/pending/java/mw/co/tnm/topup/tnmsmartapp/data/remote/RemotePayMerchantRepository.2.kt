/*
 * Wraps merchant payment and validation endpoints of RemoteApi, passing every argument unchanged
 * and running each call through ApiHelper.safeApiCall. Each method returns the ApiResult for its
 * call, so network, HTTP and parsing failures arrive as Error or Error401 values instead of
 * exceptions, while cancellation still propagates.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import com.google.gson.JsonObject
import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemotePayMerchantRepository(
    private val api: RemoteApi
) {
    suspend fun payDstvMerchant(
        body: JsonObject,
        tariffLine: String
    ) = ApiHelper.safeApiCall { api.payDstvMerchant(body, tariffLine) }

    /**
     * amount and the other values are sent as Strings exactly as passed; no parsing or formatting
     * happens here.
     */
    suspend fun payMpambaMerchant(
        msisdn: String,
        bucketId: String,
        amount: String,
        type: String,
        saveMerchant: Boolean
    ) = ApiHelper.safeApiCall { api.payMpambaMerchant(msisdn, bucketId, amount, type, saveMerchant) }

    suspend fun validateAmountBasedMerchant(body: JsonObject) =
        ApiHelper.safeApiCall { api.validateAmountBasedMerchant(body) }

    /**
     * Nullable serviceId and tariffId are forwarded as given, null included;
     * validateTvPackagesMerchant below does the same.
     */
    suspend fun validateDstvMerchant(
        smartCardNumber: String,
        serviceId: Int?,
        tariffId: Int?,
        planId: String,
        quantity: String,
        price: Int,
    ) = ApiHelper.safeApiCall {
        api.validateDstvMerchant(
            smartCardNumber,
            serviceId,
            tariffId,
            planId,
            quantity,
            price
        )
    }

    suspend fun validateTransfer(
        clubId: Int?,
        msisdn: String,
        smartCardNumber: String,
        planId: String
    ) = ApiHelper.safeApiCall { api.validateTransfer(clubId, msisdn, smartCardNumber, planId) }

    suspend fun validateTvPackagesMerchant(
        smartCardNumber: String,
        serviceId: Int?,
        tariffId: Int?
    ) = ApiHelper.safeApiCall { api.validateTvPackagesMerchant(smartCardNumber, serviceId, tariffId) }
}
