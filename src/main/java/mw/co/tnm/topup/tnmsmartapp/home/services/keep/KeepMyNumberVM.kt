/*
 * Runs the keep-my-number requests for a screen: each action launches a coroutine in
 * viewModelScope, awaits one repository call and sorts the response into ApiSuccess, ApiError or
 * anything else. Results go to keepNumber or bands and every failure text to errorMessage, so
 * observers learn outcomes only through these LiveData.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.keep

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.Band
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteKeepMyNumberRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

@HiltViewModel
class KeepMyNumberVM @Inject constructor(val repository: RemoteKeepMyNumberRepository): ViewModel() {

    /**
     * Shared by submit and validity, so its value is either the fixed confirmation text or a
     * returned validity string.
     */
    val keepNumber by lazy { MutableLiveData<String>() }

    val bands by lazy { MutableLiveData<List<Band>>() }

    /**
     * Exposed only through getErrorMessage, which returns the mutable object itself.
     */
    private val errorMessage by lazy { MutableLiveData<String>() }

    @JvmName("errorMessageLiveData")
    fun getErrorMessage(): MutableLiveData<String> {
        return errorMessage
    }

    fun submit(phone:String, validity:String) {
        // viewModelScope runs on the main dispatcher, so value can be set directly, and the call
        // is cancelled when the view model is cleared.
        viewModelScope.launch {
            val response = repository.keepNumber(phone, validity)
            when (response) {
                is ApiSuccess -> this@KeepMyNumberVM.keepNumber.value = "Number reserved successfully"
                is ApiError -> getErrorMessage().value = response.message
                else -> {
                    getErrorMessage().value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }

    fun validity(phone:String) {
        viewModelScope.launch {
            val response = repository.validity(phone)
            when (response) {
                is ApiSuccess -> this@KeepMyNumberVM.keepNumber.value = response.data.validity
                is ApiError -> getErrorMessage().value = response.message
                else -> {
                    getErrorMessage().value = "Unable to process request at the moment. Please try again later"
                }
            }
        }
    }

    fun getBands() {
        viewModelScope.launch {
            val response = repository.bands()
            when (response) {
                is ApiSuccess -> this@KeepMyNumberVM.bands.value = response.data.bands
                is ApiError -> getErrorMessage().value = response.message
                else -> {
                    getErrorMessage().value = "Unable to get bands"
                }
            }
        }
    }

}
