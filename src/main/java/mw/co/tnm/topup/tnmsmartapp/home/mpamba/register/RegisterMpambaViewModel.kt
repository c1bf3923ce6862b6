/*
 * Runs the Mpamba registration request for a PIN and publishes the outcome on one of two LiveData
 * streams: success text on mpambaRegister and failure text on errorMessage. The activity observes
 * both.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteMpambaActivationRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

@HiltViewModel
class RegisterMpambaViewModel @Inject constructor(private val repository: RemoteMpambaActivationRepository) : ViewModel() {
    val mpambaRegister: MutableLiveData<String> by lazy {
        return@lazy MutableLiveData<String>()
    }

    val errorMessage: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Runs in viewModelScope, so the request is cancelled if the view model is cleared; each call
     * starts its own coroutine, so repeated submits can overlap.
     */
    fun registerMpamba(pin: String) {
        viewModelScope.launch {

            when (val response =
                repository.registerMpamba(pin))
            {
                is ApiSuccess -> {
                    // setValue is safe to call directly here because viewModelScope dispatches on
                    // the main thread.
                    mpambaRegister.setValue( response.data.message)
                }
                is ApiError -> {
                    errorMessage.setValue( response.message)

                }
                else -> {

                    // Any response that is neither ApiSuccess nor ApiError gets this fixed
                    // message.
                    errorMessage.setValue( "Unable to register on Mpamba")

                }
            }
        }
    }

}
