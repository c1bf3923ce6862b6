/*
 * Forwards saved-account requests to RemoteApi, wrapping each call in ApiHelper.safeApiCall, whose
 * result type each method returns; no state is kept besides the api.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteBeneficiariesRepository(private val api: RemoteApi) {

    suspend fun getAllBeneficiaries() = ApiHelper.safeApiCall { api.getSavedAccounts() }

    suspend fun saveAccount(billerId: String, key: String, account: String, name: String) =
        ApiHelper.safeApiCall { api.addBeneficiary(billerId, key, account, name) }

    /**
     * The argument order differs from saveAccount's: name comes before value, and key comes last.
     */
    suspend fun editSavedAccount(id: Int, billerProductId: Int, name: String, value: String, key: String) =
        ApiHelper.safeApiCall { api.updateBeneficiary(id, billerProductId, name, value, key) }

    suspend fun deleteSavedAccount(id: Int) = ApiHelper.safeApiCall { api.deleteBeneficiary(id) }

    suspend fun getBeneficiaries(id: String) = ApiHelper.safeApiCall { api.getBillerBeneficiaries(id) }
}
