package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

class RemoteBeneficiariesRepository(private val api: RemoteApi) {

    /**
     * Saved accounts are addressed by an Int id here, unlike the String ids in
     * RemoteAccountsRepository.
     */
    suspend fun deleteSavedAccount(id: Int) =
        ApiHelper.instance.safeApiCall {
            api.deleteSavedAccount(id)
        }

    /**
     * The arguments are positional, so keep id, type, lastName, bandCode and branch in the order
     * editSavedAccount expects.
     */
    suspend fun editSavedAccount(id: Int, type: Int, lastName: String?,
                         bandCode: String?, branch: String?) =
        ApiHelper.instance.safeApiCall {
            api.editSavedAccount(id, type, lastName, bandCode, branch)
        }

    suspend fun getAllBeneficiaries() =
        ApiHelper.instance.safeApiCall {
            api.getAllBeneficiaries()
        }

    suspend fun getBeneficiaries(sourceAccount: String?) =
        ApiHelper.instance.safeApiCall {
            api.getBeneficiaries(sourceAccount)
        }

    /**
     * Both pin and confirmPin are sent, and no comparison between them is made here.
     */
    suspend fun saveAccount(code: String?, pin: String?, confirmPin: String?, narration: String?) =
        ApiHelper.instance.safeApiCall {
            api.saveAccount(code, pin, confirmPin, narration)
        }

}
