package mw.co.tnm.topup.tnmsmartapp.data.remote

import app.network.RemoteApi

/**
 * Every method forwards its arguments unchanged to api, so results and thrown exceptions pass
 * straight through.
 */
class RemoteAccountsRepository(private val api: RemoteApi) {

    suspend fun getAccounts() = api.getAccounts()
    suspend fun editAccount(name: String, phone: String) = api.updateAccount(name, phone)
    /**
     * Same parameters as editAccount, but calls updateAssociatedAccount instead.
     */
    suspend fun editAssAccount(name: String, phone: String) = api.updateAssociatedAccount(name, phone)
    suspend fun addAccount(msisdn: String, name: String,) = api.addAssociatedAccount(msisdn, name)
    suspend fun verifyAccount(code: String, transactionId: String) = api.submitOtp(code, transactionId)
    suspend fun switchAccount(phone: String) = api.switchAccount(phone)
    suspend fun deleteAccount(phone: String) = api.deleteAssociatedAccount(phone)
    suspend fun deleteManagedAccount(phone: String) = api.removeManagedAccount(phone)
}
