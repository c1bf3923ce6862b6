/*
 * Sends the entered PIN to the activation repository on the view-model coroutine scope and turns
 * the reply into a string on one of two LiveData values, a success message or an error message.
 * The activation screen observes both values.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.activation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.StatusOnlyResponse
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteMpambaActivationRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

@HiltViewModel
class AccountActivationViewModel @Inject constructor(private val repository: RemoteMpambaActivationRepository): ViewModel() {
    val mpambaActivated by lazy { MutableLiveData<String>() }
    val errorMessage by lazy { MutableLiveData<String>() }

    fun activateAccount(pin: String) {
        viewModelScope.launch {
            // Success replies are cast to StatusOnlyResponse to read their message. Any reply that
            // is neither ApiSuccess nor ApiError gets the fixed fallback error text.
            when (val response = repository.activateAccount(pin)) {
                is ApiSuccess -> mpambaActivated.value = (response.data as StatusOnlyResponse).message
                is ApiError -> errorMessage.value = response.message
                else -> {
                    errorMessage.value = "Unable to activate Mpamba"
                }
            }
        }
    }
}
