/*
 * Loads receipts for a PIN from the remote repository inside viewModelScope and publishes the
 * outcome two ways. The receipts and errorMessage LiveData are what the activity observes. A
 * private ReceiptsState flow tracks the list, message, error and loading flag. Each call sets
 * isLoading, records either the success data or the error text, then clears isLoading.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.receipts.Receipt
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteReceiptsRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import javax.inject.Inject

@HiltViewModel
class ReceiptsViewModel @Inject constructor(private val repository: RemoteReceiptsRepository) : ViewModel() {
    /**
     * The starting state is an empty list, empty message and error strings, and not loading.
     */
    private val _uiState = MutableStateFlow(ReceiptsState(emptyList(), "", "", false))
    val receipts by lazy { MutableLiveData<List<Receipt>>() }
    val errorMessage by lazy { MutableLiveData<String>() }

    fun getReceipts(pin: String) {
        viewModelScope.launch {
            _uiState.update { currentState ->
                currentState.copy(isLoading = true)
            }
            when(val result = repository.getReceipts(pin)) {
                is ApiSuccess -> {
                    // Assigning value directly is allowed because viewModelScope runs on the main
                    // dispatcher.
                    receipts.value = result.data.receipts
                    _uiState.update { currentState ->
                      currentState.copy(receiptsList = result.data.receipts, message = result.data.message)
                    }
                }
                is ApiError -> {
                    // The same error text goes to the LiveData for the activity and to the state
                    // flow.
                    errorMessage.value = result.message
                    _uiState.update { currentState ->
                        currentState.copy(errorMessage = result.message)
                    }
                }
                else -> errorMessage.value = "Cannot process your request at the moment"
            }
            // This runs after every branch, including the fallback message, so isLoading never
            // stays true once the call returns.
            _uiState.update { currentState ->
                currentState.copy(isLoading = false)
            }
        }
    }
}
