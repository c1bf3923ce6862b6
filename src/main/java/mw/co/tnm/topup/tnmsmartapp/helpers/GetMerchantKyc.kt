/*
 * Passes code, amount and description, in that order, to the merchant KYC submission request and
 * returns its raw Retrofit response.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun getMerchantKyc(
    code: String,
    amount: String,
    description: String
): Response<*> {
    return SmartApp.apiService?.submitMerchantKyc(
        code,
        amount,
        description
    )!!
}
