/*
 * Sends a login request on viewModelScope and publishes the outcome through LiveData holders.
 * attemptLogin passes phone, os and device to repository.login. A success puts the session string
 * into data. An ApiError puts its message into errorMessage, and any other result puts a fixed
 * retry text there.
 */
package mw.co.tnm.topup.tnmsmartapp.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.auth.LoginResponse
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteAuthRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

class LoginViewModel(private val repository: RemoteAuthRepository) : ViewModel() {

    /**
     * Each holder is a Lazy, so its MutableLiveData is created on the first .value access. Writers
     * and observers both reach it through .value.
     */
    val errorMessage = lazy { MutableLiveData<String>() }
    val data = lazy { MutableLiveData<String>() }
    val logout = lazy { MutableLiveData<Boolean>() }


    fun attemptLogin(phone: String, os: String, device: String) {
        viewModelScope.launch {
            when (val response = repository.login(phone, os, device)) {
                is ApiSuccess -> {
                    val loginResponse = response.data as LoginResponse
                    data.value.value = loginResponse.session
                }
                is ApiError -> {
                    errorMessage.value.value = response.message
                }
                else -> {
                    errorMessage.value.value =
                        "Unable to process request at the moment. Please try again later"
                }
            }
        }

    }
}
