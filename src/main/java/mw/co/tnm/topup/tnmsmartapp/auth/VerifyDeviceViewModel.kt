/*
 * Runs authentication requests against RemoteAuthRepository inside viewModelScope and publishes
 * each outcome to LiveData fields that the screens observe. Every function launches a coroutine,
 * waits for the repository's result and branches on its type. Success values go to postOtp,
 * resendOtp or idVerify, and failures go to errorMessage or errorMessageResend. Because
 * viewModelScope runs on the main dispatcher, assigning value directly is allowed.
 */
package mw.co.tnm.topup.tnmsmartapp.auth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteAuthRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

class VerifyDeviceViewModel(private val repository: RemoteAuthRepository) : ViewModel() {
    /**
     * Each LiveData is created on first access and holds Any, so observers must cast what they
     * receive.
     */
    val post by lazy { MutableLiveData<Any>() }
    val postOtp by lazy { MutableLiveData<Any>() }
    val idVerify by lazy { MutableLiveData<Any>() }
    val resendOtp by lazy { MutableLiveData<Any>() }
    val errorMessageResend by lazy { MutableLiveData<Any>() }
    val errorMessage by lazy { MutableLiveData<Any>() }

    fun verify(otpCode: String) {
        viewModelScope.launch {
            // On success the response's auth field is published on postOtp; Unauthorized and
            // ApiError both report through errorMessage.
            when (val pin = repository.verify(otpCode)) {
                is ApiSuccess -> postOtp.value = pin.data.auth
                is Unauthorized -> errorMessage.value = pin.message
                is ApiError -> errorMessage.value = pin.message
            }
        }
    }

    fun resendOtp(msisdn: String) {
        viewModelScope.launch {
            // Only ApiError text goes to errorMessageResend, while any other non-success result
            // puts a fixed message on errorMessage, so observers need both fields to see every
            // failure.
            when (val resend = repository.resendOtp(msisdn)) {
                is ApiSuccess -> resendOtp.value = resend.data.message
                is ApiError -> errorMessageResend.value = resend.message
                else -> errorMessage.value =
                    "Unable to process request at the moment. Please try again later"
            }
        }
    }

    fun verifyId(idNumber: String) {
        viewModelScope.launch {
            // On success the response message goes to idVerify; ApiError text and, for any other
            // result, the generic message both go to errorMessage.
            when (val verifyID = repository.verifyId(idNumber)) {
                is ApiSuccess -> idVerify.value = verifyID.data.message
                is ApiError -> errorMessage.value = verifyID.message
                else -> errorMessage.value =
                    "Unable to process request at the moment. Please try again later"
            }
        }
    }
}
