/*
 * Fetches saved accounts through SmartApp's shared API service, which must already be set,
 * returning the raw response.
 */
package mw.co.tnm.topup.tnmsmartapp.helpers

import mw.co.tnm.topup.tnmsmartapp.SmartApp
import retrofit2.Response

suspend fun getAllBeneficiaries(): Response<*> {
    return SmartApp.apiService?.getSavedAccounts()!!
}
