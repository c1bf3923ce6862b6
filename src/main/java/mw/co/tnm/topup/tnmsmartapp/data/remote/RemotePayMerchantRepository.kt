/*
 * Wraps each merchant payment and validation request on RemoteApi in ApiHelper.safeApiCall, so
 * every method is a suspend call that returns whatever that wrapper yields. The repository keeps
 * no state beyond the injected api. Each method maps to exactly one api call and forwards its
 * arguments in the same order.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import com.google.gson.JsonObject
import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemotePayMerchantRepository(private val api: RemoteApi) {

    suspend fun payDstvMerchant(validation: JsonObject, pin: String) =
        ApiHelper.safeApiCall { api.payService(validation, pin) }

    suspend fun payMpambaMerchant(
        shortCode: String, amount: String, reference: String, pin: String, isQRCodeScan: Boolean
    ) = ApiHelper.safeApiCall { api.payMerchant(shortCode, amount, reference, pin, isQRCodeScan) }

    suspend fun validateAmountBasedMerchant(json: JsonObject) =
        ApiHelper.safeApiCall { api.validateSubscriptionRequest(json) }

    suspend fun validateDstvMerchant(
        account: String,
        productId: Int?, packageId: Int?,
        addOnValue: String, viewTypeValue: String, months: Int
    ) =
        ApiHelper.safeApiCall { api.validateSubscription(
            account,
            productId,
            packageId,
            addOnValue,
            viewTypeValue,
            months
        ) }

    /**
     * id is declared nullable but is unwrapped with !! inside the lambda, so callers must supply a
     * non-null id; a null raises NullPointerException when the wrapped call runs.
     */
    suspend fun validateTransfer(
        id: Int?,
        account: String,
        amount: String,
        description: String
    ) = ApiHelper.safeApiCall { api.validateTransfer(id!!, account, amount, description) }

    suspend fun validateTvPackagesMerchant(account: String, productId: Int?, packageId: Int?) =
        ApiHelper.safeApiCall { api.validateSubscriptionPlan(account, productId, packageId) }
}
