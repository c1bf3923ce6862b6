/*
 * Exposes the account operations of RemoteApi (listing, editing, adding, OTP submission, switching
 * and removal) as suspend functions, so callers must run them from a coroutine.
 */
package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiHelper

/**
 * Every method forwards its arguments unchanged to api inside ApiHelper.safeApiCall, so results
 * and thrown exceptions come back as an ApiResult.
 */
class RemoteAccountsRepository(private val api: RemoteApi) {

    suspend fun getAccounts() = ApiHelper.safeApiCall { api.getAccounts() }
    /**
     * Edits go to updateAccount here but to updateAssociatedAccount in editAssAccount, even though
     * both take the same name and phone arguments.
     */
    suspend fun editAccount(name: String, phone: String) = ApiHelper.safeApiCall { api.updateAccount(name, phone) }
    suspend fun editAssAccount(name: String, phone: String) = ApiHelper.safeApiCall { api.updateAssociatedAccount(name, phone) }
    suspend fun addAccount(msisdn: String, name: String,) = ApiHelper.safeApiCall { api.addAssociatedAccount(msisdn, name) }
    /**
     * The code comes before transactionId, matching the order of submitOtp's parameters.
     */
    suspend fun verifyAccount(code: String, transactionId: String) = ApiHelper.safeApiCall { api.submitOtp(code, transactionId) }
    suspend fun switchAccount(phone: String) = ApiHelper.safeApiCall { api.switchAccount(phone) }
    suspend fun deleteAccount(phone: String) = ApiHelper.safeApiCall { api.deleteAssociatedAccount(phone) }
    /**
     * Calls removeManagedAccount, a separate endpoint from deleteAssociatedAccount used by
     * deleteAccount.
     */
    suspend fun deleteManagedAccount(phone: String) = ApiHelper.safeApiCall { api.removeManagedAccount(phone) }
}
