package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

/**
 * Every call delegates directly to RemoteApi, so its results and exceptions reach callers
 * unchanged.
 */
class RemoteBeneficiariesRepository(private val api: RemoteApi) {

    suspend fun getAllBeneficiaries() = api.getSavedAccounts()

    /**
     * The arguments are all positional Strings passed in order, so a swapped argument still
     * compiles.
     */
    suspend fun saveAccount(billerId: String, key: String, account: String, name: String) =
        api.addBeneficiary(billerId, key, account, name)

    suspend fun editSavedAccount(id: Int, billerProductId: Int, name: String, value: String, key: String) =
        api.updateBeneficiary(id, billerProductId, name, value, key)

    suspend fun deleteSavedAccount(id: Int) = api.deleteBeneficiary(id)

    suspend fun getBeneficiaries(id: String) = api.getBillerBeneficiaries(id)
}
