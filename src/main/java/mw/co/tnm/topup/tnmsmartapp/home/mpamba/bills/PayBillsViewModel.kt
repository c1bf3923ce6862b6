/*
 * Loads the merchant list and the bill-payment services from the remote repository in coroutines
 * tied to the view model's lifetime, then republishes each result to observers. getMerchants and
 * getServices run independently and in any order. Each success writes both a public LiveData and
 * the matching field of the private state flow, while an ApiError or any other result only sets
 * the shared error message LiveData.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.MerchantsResponse
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.Services
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.services.ServicesResponse
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemotePayBillsRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

class PayBillsViewModel(
    private val remoteSource: RemotePayBillsRepository
) : ViewModel() {
    /**
     * The state starts with two empty strings, a Services of two empty lists and an empty merchant
     * list, so each copy call can replace single fields before any load has finished.
     */
    private val uiState = MutableStateFlow(
        BillsUiState(
            "", "", Services(emptyList(), emptyList()), emptyList()
        )
    )
    /**
     * Created lazily on first access; every successful load replaces the value, so observers only
     * ever see the latest list.
     */
    val servicesLiveData by lazy { MutableLiveData<Services>() }
    val merchantsLiveData by lazy { MutableLiveData<Any>() }
    private val errorMessageLiveData by lazy { MutableLiveData<String>() }

    fun getErrorMessage(): MutableLiveData<String> = errorMessageLiveData

    fun getMerchants() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, which is what lets the branches below
            // assign LiveData values directly.
            when (val result = remoteSource.getMerchants()) {
                is ApiSuccess -> {
                    // The cast assumes a successful merchants call carries a MerchantsResponse;
                    // any other payload type throws a ClassCastException inside the coroutine.
                    val merchants = (result.data as MerchantsResponse).merchants
                    merchantsLiveData.value = merchants
                    uiState.update {
                        it.copy(merchants = merchants)
                    }
                }

                is ApiError -> {
                    getErrorMessage().value = result.message
                }

                else -> {
                    // Covers any result that is neither ApiSuccess nor ApiError by giving the UI a
                    // fixed message.
                    getErrorMessage().value = "Cannot process your request at the moment"
                }
            }
        }
    }

    fun getServices() {
        viewModelScope.launch {
            when (val result = remoteSource.getServices()) {
                is ApiSuccess -> {
                    val servicesResponse = (result.data as ServicesResponse)
                    servicesLiveData.value = servicesResponse.services
                    // The response message and its services go into the state together in one
                    // update.
                    uiState.update {
                        it.copy(
                            message = servicesResponse.message,
                            services = servicesResponse.services
                        )
                    }
                }

                is ApiError -> {
                    getErrorMessage().value = result.message
                }

                else -> {
                    getErrorMessage().value = "Cannot process your request at the moment"
                }
            }
        }
    }
}
