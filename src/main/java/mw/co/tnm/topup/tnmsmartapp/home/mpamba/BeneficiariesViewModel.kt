/*
 * Loads beneficiary and saved-account lists from a remote repository and runs save, edit and
 * delete operations on saved accounts, publishing the outcomes to the UI through LiveData. Each
 * public method starts a coroutine in viewModelScope, calls one repository method and branches on
 * whether the result is ApiSuccess, ApiError or anything else. Successful data goes to the
 * LiveData for that operation, and every failure goes to the shared errorMessage. All four
 * mutating paths end in the same way: a cast to MutableLiveData and a value assignment.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.StatusOnlyResponse
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.BeneficiariesResponse
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.Beneficiary as BeneficiariesItem
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.Product as MpambaProductsItem
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.SavedAccountsResponse
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBeneficiariesRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

class BeneficiariesViewModel(private val repository: RemoteBeneficiariesRepository) :
    ViewModel() {

    /**
     * Each property is declared as read-only LiveData but backed by a lazily created
     * MutableLiveData, so only this class writes to it, through casts. Observers see no value
     * until the first successful call.
     */
    val beneficiaries: LiveData<MutableList<BeneficiariesItem>> by lazy { MutableLiveData<MutableList<BeneficiariesItem>>() }
    val products: LiveData<MutableList<MpambaProductsItem>> by lazy { MutableLiveData<MutableList<MpambaProductsItem>>() }
    /**
     * Save, delete and edit all publish their server message here, so an observer cannot tell
     * which of the three operations produced it.
     */
    val addAccount: LiveData<String> by lazy { MutableLiveData<String>() }
    /**
     * Every method writes here on failure, and a non-ApiError, non-ApiSuccess result gets the
     * fixed fallback text.
     */
    val errorMessage: LiveData<String> by lazy { MutableLiveData<String>() }

    fun getBeneficiaries(id: String) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the value assignments below happen on
            // the main thread as LiveData requires. The coroutine is cancelled when the ViewModel
            // is cleared.
            when (val result = repository.getBeneficiaries(id)) {
                is ApiSuccess -> (beneficiaries as MutableLiveData).value =
                    (result.data as BeneficiariesResponse).beneficiaries.toMutableList()
                is ApiError -> (errorMessage as MutableLiveData).value = result.message
                else -> (errorMessage as MutableLiveData).value = "Cannot process your request at the moment"
            }
        }
    }

    fun getAllBeneficiaries() {
        viewModelScope.launch {
            // Despite the method name, this fills products from the saved-accounts response, not
            // the beneficiaries list.
            when (val result = repository.getAllBeneficiaries()) {
                is ApiSuccess -> (products as MutableLiveData).value =
                    (result.data as SavedAccountsResponse).products.toMutableList()
                is ApiError -> (errorMessage as MutableLiveData).value = result.message
                else -> (errorMessage as MutableLiveData).value = "Cannot process your request at the moment"
            }
        }
    }

    fun saveAccount(
        billerId: String,
        key: String,
        account: String,
        name: String
    ) {
        viewModelScope.launch {
            // On success the message from the StatusOnlyResponse is published for the UI to
            // confirm the save.
            when (val result =
                repository.saveAccount(billerId, key, account, name)) {
                is ApiSuccess -> (addAccount as MutableLiveData).value =
                    (result.data as StatusOnlyResponse).message
                is ApiError -> (errorMessage as MutableLiveData).value = result.message
                else -> (errorMessage as MutableLiveData).value = "Cannot process your request at the moment"
            }
        }
    }

    fun deleteAccount(id: Int) {
        viewModelScope.launch {
            // Deletion reports through addAccount, the same LiveData used by save and edit.
            when (val result =
                repository.deleteSavedAccount(id)) {
                is ApiSuccess -> (addAccount as MutableLiveData).value =
                    (result.data as StatusOnlyResponse).message
                is ApiError -> (errorMessage as MutableLiveData).value = result.message
                else -> (errorMessage as MutableLiveData).value = "Cannot process your request at the moment"
            }
        }
    }

    fun editAccount(
        id: Int,
        name: String,
        billerProductId: Int,
        value: String,
        key: String
    ) {
        viewModelScope.launch {
            // The repository takes billerProductId before name, which is a different order from
            // this method's parameters.
            when (val result =
                repository.editSavedAccount(
                    id,
                    billerProductId,
                    name,
                    value,
                    key
                )) {
                is ApiSuccess -> (addAccount as MutableLiveData).value =
                    (result.data as StatusOnlyResponse).message
                is ApiError -> (errorMessage as MutableLiveData).value = result.message
                else -> (errorMessage as MutableLiveData).value = "Cannot process your request at the moment"
            }
        }
    }
}
