/*
 * Runs transfer, KYC lookup and transfer validation requests on the view model's coroutine scope
 * and publishes each outcome to a LiveData the screen observes. Every request method branches on
 * the result type: ApiSuccess writes its payload to that request's own LiveData, and ApiError
 * writes its message to the shared error LiveData. Any other result writes a fixed fallback
 * message to the same error LiveData. Both KYC lookups share one LiveData, as do both transfer
 * kinds, so an observer cannot tell which call produced a value. The methods are independent and
 * need no call order.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Validation
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemotePayMerchantRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.TransfersRemoteSource
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

class TransfersViewModel(
    private val mpambaService: TransfersRemoteSource,
    private val validationService: RemotePayMerchantRepository
) : ViewModel() {

    /**
     * Kotlin's lazy builds the MutableLiveData once, so every read of the public getter returns
     * the same instance. Its Any type means observers must cast the value themselves.
     */
    private val transferResult = lazy {
        MutableLiveData<Any>()
    }

    val transfer  get() = transferResult.value

    private val kycResult = lazy {
        MutableLiveData<Any>()
    }

    val kyc  get() = kycResult.value

    private val validationResult = lazy {
        MutableLiveData<Any>()

    }

    val validation get() = validationResult.value

    /**
     * All five request methods write failures here, so when calls overlap the last failure to
     * arrive overwrites earlier ones.
     */
    private val errorMessageResult = lazy {
        MutableLiveData<Any>()
    }
    val errorMessage get() = errorMessageResult.value

    /**
     * get Kyc Details
     */

    fun getMerchantKyc(code: String, amount: String, description: String) {
        // viewModelScope runs on the main dispatcher, so assigning .value is allowed, and the
        // request is cancelled when the view model is cleared.
        viewModelScope.launch {
            when (val result = mpambaService.getMerchantKyc(code, amount, description)) {
                is ApiSuccess -> {
                    kyc.value = result.data.kyc
                }
                is ApiError -> {
                    errorMessage.value = result.message
                }
                else ->
                    errorMessage.value = "Cannot process your request at the moment"
            }
        }
    }

    fun getKyc(jsonObject: JsonObject, phone: String) {
        viewModelScope.launch {
            // The individual lookup publishes to the same kyc LiveData as getMerchantKyc.
            when (val result = mpambaService.getIndividualKyc(jsonObject, phone) ){
                is ApiSuccess -> {
                    kyc.value = result.data.kyc
                }
                is ApiError -> {
                    errorMessage.value = result.message
                }
                else ->
                    errorMessage.value = "Cannot process your request at the moment"

            }
        }
    }


    fun sendMpamba(jsonObject: JsonObject, pin: String) {
        viewModelScope.launch {
            when (val result = mpambaService.sendMpamba(jsonObject, pin)) {
                is ApiSuccess -> {
                    // Both transfer methods publish the nested data field to the shared transfer
                    // LiveData.
                    transfer.value = result.data.data
                }
                is ApiError -> {
                    errorMessage.value = result.message
                }
                else ->
                    errorMessage.value = ("Cannot process your request at the moment")
            }
        }
    }

    fun merchantTransfer(validation: Validation, pin: String) {
        viewModelScope.launch {
            when (val result = mpambaService.merchantTransfer(validation, pin)) {
                is ApiSuccess -> {
                    transfer.value = result.data.data
                }
                is ApiError -> {
                    errorMessage.value = result.message
                }
                else ->
                    errorMessage.value = ("Cannot process your request at the moment")
            }
        }
    }

    fun validateTransfer(
        productId: Int,
        accountNumber: String,
        amount: String,
        description: String
    ) {
        viewModelScope.launch {
            // Validation goes through the second repository, not the transfer source used by the
            // other methods.
            when (val result = validationService.validateTransfer(productId, accountNumber, amount, description)) {
                is ApiSuccess -> {
                    validation.value = result.data.validation
                }
                is ApiError -> {
                    errorMessage.value = result.message
                }
                else ->
                    errorMessage.value = "Cannot process your request at the moment"
            }
        }
    }

}
