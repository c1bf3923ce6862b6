package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.TransData
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteAddPhoneNumberRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

/**
 * Registers a number with its SIM card number; the transaction it opens is handed to response.
 */
class AddPhoneNumberViewModel(private val repository: RemoteAddPhoneNumberRepository) : ViewModel() {

    val response: MutableLiveData<TransData> by lazy {
        MutableLiveData<TransData>()
    }

    val errorMessage: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    fun addPhoneNumber(msisdn: String, simCardNumber: String, name: String) {
        viewModelScope.launch {
            when (val result = repository.addPhoneNumber(msisdn, simCardNumber, name)) {
                is ApiSuccess -> {
                    response.value = result.data.data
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
