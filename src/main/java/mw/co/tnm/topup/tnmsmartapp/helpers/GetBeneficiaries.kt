/*
 * Forwards the given id to the biller-beneficiaries request and returns its raw Retrofit response.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun getBeneficiaries(id: String): Response<*> {
    return SmartApp.apiService?.getBillerBeneficiaries(id)!!
}
