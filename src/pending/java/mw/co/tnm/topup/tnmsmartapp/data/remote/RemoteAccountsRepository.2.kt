package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * Every method forwards its arguments unchanged to the matching RemoteApi call inside
 * ApiHelper.instance.safeApiCall. Nulls are neither checked nor replaced here.
 */
class RemoteAccountsRepository(private val api: RemoteApi) {

    /**
     * Return types are inferred from safeApiCall, so changing that helper changes the type of
     * every method in this class.
     */
    suspend fun addAccount(msisdn: String?, name: String?) =
        ApiHelper.instance.safeApiCall {
            api.addAccount(msisdn, name)
        }

    suspend fun deleteAccount(id: String?) =
        ApiHelper.instance.safeApiCall {
            api.deleteAccount(id)
        }

    suspend fun deleteManagedAccount(id: String?) =
        ApiHelper.instance.safeApiCall {
            api.deleteManagedAccount(id)
        }

    suspend fun editAccount(id: String?, msisdn: String?) =
        ApiHelper.instance.safeApiCall {
            api.editAccount(id, msisdn)
        }

    suspend fun editAssAccount(id: String?, msisdn: String?) =
        ApiHelper.instance.safeApiCall {
            api.editAssAccount(id, msisdn)
        }

    suspend fun getAccounts() =
        ApiHelper.instance.safeApiCall {
            api.getAccounts()
        }

    suspend fun switchAccount(msisdn: String?) =
        ApiHelper.instance.safeApiCall {
            api.switchAccount(msisdn)
        }

    suspend fun verifyAccount(id: String?, name: String?) =
        ApiHelper.instance.safeApiCall {
            api.verifyAccount(id, name)
        }

}
