/*
 * Sends a PIN to the remote repository and also checks PINs locally, reporting the outcome through
 * LiveData values that screens observe. pin() runs the request in viewModelScope and routes each
 * outcome: a success's auth value goes to post, an Unauthorized message to logout and an ApiError
 * message to errorMessage. The local checks share errorMessage with the request, so one observer
 * sees both kinds of failure.
 */
package mw.co.tnm.topup.tnmsmartapp.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemotePinRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

class PinViewModel(
    private val repository: RemotePinRepository
) : ViewModel() {

    /**
     * Each LiveData is created on its first access.
     */
    val post by lazy { MutableLiveData<Int>() }
    val logout by lazy { MutableLiveData<String>() }
    val errorMessage by lazy { MutableLiveData<String?>() }


    fun pin(pin: String) {
        viewModelScope.launch {
            // Results of any other type are dropped, so no observer hears of them.
            when (val result = repository.sendPin(pin)) {
                is ApiSuccess -> post.setValue(result.data.auth)
                is Unauthorized -> logout.setValue(result.message)
                is ApiError -> errorMessage.setValue(result.message)
                else -> return@launch
            }
        }
    }

    /**
     * The PIN screens' rule, as SubmitClickListener applies it: more than six characters is
     * refused, and the reason goes to errorMessage.
     */
    fun validate(pin: String): Boolean {
        if (pin.length > 6) errorMessage.value = "Please enter valid pin"
        // Only the length is checked, so an empty PIN passes.
        return pin.length <= 6
    }

    fun validateChangePin(newPin: String, confirmPin: String): Boolean {
        // Length is checked before matching, so "1234567" confirmed as "1234567" fails with the
        // length message rather than the mismatch one.
        if (!validate(newPin)) return false
        if (newPin != confirmPin) errorMessage.value = "PIN not matching"
        return newPin == confirmPin
    }

    fun newPin() {
        viewModelScope.launch {
        }
    }

}
