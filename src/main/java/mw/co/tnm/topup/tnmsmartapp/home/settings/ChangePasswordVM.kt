/*
 * Sends PIN change and PIN set requests to the remote repository, each inside viewModelScope, and
 * reports the outcome through two LiveData fields. A success posts the server's message to pin,
 * and a failure posts to errorMessage. Screens observe both fields, and whichever request finishes
 * last overwrites the value.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteChangePasswordRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

@HiltViewModel
class ChangePasswordVM @Inject constructor(private val remoteDataSource: RemoteChangePasswordRepository) : ViewModel() {
    /**
     * Holds the server's success message text, not the PIN itself.
     */
    val pin by lazy { MutableLiveData<String>() }
    val errorMessage by lazy { MutableLiveData<String>() }

    fun changePassword(currentPin: String, newPin: String) {
        viewModelScope.launch {
            when (val result = remoteDataSource.changePin(currentPin, newPin)) {
                is ApiSuccess -> {
                    val response = result.data
                    pin.value = response.message
                }

                is ApiError -> errorMessage.value = result.message
                else -> errorMessage.value = "Unable to change PIN"
            }
        }
    }

    fun setPin(newPin: String) {
        viewModelScope.launch {
            when (val result = remoteDataSource.setPin(newPin)) {
                is ApiSuccess -> {
                    val response = result.data
                    pin.value = response.message
                }

                is ApiError -> errorMessage.value = result.message
                else -> {
                    errorMessage.value = "Unable to set PIN"
                }
            }
        }
    }
}
