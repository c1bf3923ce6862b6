/*
 * Runs account operations against a remote repository in coroutines and publishes each outcome
 * through LiveData for observers. Every public method launches in viewModelScope, awaits one
 * repository call and branches on the result. Success writes to accounts, accountAdd or
 * accountSwitch, while ApiError and any other result write a message to errorMessage. Deletes,
 * edits, switches and verification all post to accountSwitch, so observers tell them apart only by
 * the message text. Calls are not queued or cancelled against each other, so overlapping calls
 * post in the order they complete.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.TransData as AddAccountResponseDatum
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.Accounts
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteAccountsRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

class AccountsViewModel(private val remoteSource: RemoteAccountsRepository) : ViewModel() {

    /**
     * Created on first access by lazy. It is filled only by getBalances, which holds the accounts
     * field of the success payload.
     */
    val accounts: MutableLiveData<Accounts> by lazy {
        MutableLiveData<Accounts>()
    }

    // Receives the success message of every account operation
    val accountSwitch: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Shared by all operations. It holds either the server message from ApiError or a fixed
     * fallback text, so the latest failure of any call overwrites earlier ones.
     */
    val errorMessage: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Set only by add, to the inner data of the success payload. It is not cleared on failure, so
     * an observer may still hold the value from an earlier add.
     */
    val accountAdd: MutableLiveData<AddAccountResponseDatum> by lazy {
        MutableLiveData<AddAccountResponseDatum>()
    }

    fun add(msisdn: String, name: String) {
        // viewModelScope runs on the main dispatcher, so the .value assignments below are made on
        // the main thread, as LiveData requires. The job is cancelled when the ViewModel is
        // cleared, and no result is posted after that.
        viewModelScope.launch {
            val result = remoteSource.addAccount(msisdn, name)
            when(result){
                is ApiSuccess -> {
                    accountAdd.value = result.data.data
                }
                is ApiError -> {
                    errorMessage.value = result.message
                }
                else -> {
                    // Reached for any result that is neither ApiSuccess nor ApiError. It gets the
                    // same generic text in every method.
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }

    fun deleteAccount(phone: String) {
        viewModelScope.launch {
            val result = remoteSource.deleteAccount(phone)
            when(result){
                is ApiSuccess -> {
                    // Only a fixed message is posted. The success payload is discarded, and the
                    // accounts list is not refreshed here; getBalances must be called again for
                    // that.
                    accountSwitch.value = "Account deleted successfully"
                }
                is ApiError -> {
                    errorMessage.value = result.message
                }
                else -> {
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }

    fun deleteManagedAccount(phone: String) {
        viewModelScope.launch {
            val result = remoteSource.deleteManagedAccount(phone)
            when(result){
                is ApiSuccess -> {
                    accountSwitch.value = "Account removed successfully"
                }
                is ApiError -> {
                    errorMessage.value = result.message
                }
                else -> {
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }

    fun editAccount(phone: String, name: String) {
        viewModelScope.launch {
            // The repository receives name first and phone second, the reverse of this method's
            // parameter order.
            val result = remoteSource.editAccount(name, phone)
            when(result){
                is ApiSuccess -> {
                    accountSwitch.value = "Account edited successfully"
                }
                is ApiError -> {
                    errorMessage.value = result.message
                }
                else -> {
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }

    fun editAssAccount(phone: String, name: String) {
        viewModelScope.launch {
            // Same flow as editAccount, but it calls editAssAccount. It posts the same success
            // text, so observers cannot distinguish the two edits.
            val result = remoteSource.editAssAccount(name, phone)
            when(result){
                is ApiSuccess -> {
                    accountSwitch.value = "Account edited successfully"
                }
                is ApiError -> {
                    errorMessage.value = result.message
                }
                else -> {
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }

    fun getBalances() {
        viewModelScope.launch {
            val result = remoteSource.getAccounts()
            when(result){
                is ApiSuccess -> {
                    // Takes result.data.accounts, so a successful response replaces the whole
                    // LiveData value rather than merging with it.
                    accounts.value = result.data.accounts
                }
                is ApiError -> {
                    errorMessage.value = result.message
                }
                else -> {
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }

    fun switchAccount(phone: String) {
        viewModelScope.launch {
            val result = remoteSource.switchAccount(phone)
            when(result){
                is ApiSuccess -> {
                    accountSwitch.value = "Account activated successfully"
                }
                is ApiError -> {
                    errorMessage.value = result.message
                }
                else -> {
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }

    fun verify(code: String, transactionId: String) {
        viewModelScope.launch {
            // Sends the code with the transactionId; the identifier passed in is kept in
            // transactionId.
            val result = remoteSource.verifyAccount(code, transactionId)
            when(result){
                is ApiSuccess -> {
                    accountSwitch.value = "Account verified successfully"
                }
                is ApiError -> {
                    errorMessage.value = result.message
                }
                else -> {
                    errorMessage.value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }

}
