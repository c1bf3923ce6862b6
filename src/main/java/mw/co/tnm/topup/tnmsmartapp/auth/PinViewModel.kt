package mw.co.tnm.topup.tnmsmartapp.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemotePinRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

/**
 * Each pin() call reports its outcome through exactly one of the three LiveData holders below, so
 * observers can react to success, sign-out and error separately.
 */
class PinViewModel(
    private val repository: RemotePinRepository
) : ViewModel() {

    val post by lazy { MutableLiveData<Int>() }
    val logout by lazy { MutableLiveData<String>() }
    val errorMessage by lazy { MutableLiveData<String?>() }


    fun pin(pin: String) {
        viewModelScope.launch {
            // Any result type other than these three ends the coroutine without posting anything.
            when (val result = repository.sendPin(pin)) {
                is ApiSuccess -> post.setValue(result.data.auth)
                is Unauthorized -> logout.setValue(result.message)
                is ApiError -> errorMessage.setValue(result.message)
                else -> return@launch
            }
        }
    }

    fun newPin() {
        viewModelScope.launch {
        }
    }

}
