/*
 * Runs the sim swap screen's network calls and publishes their results as LiveData. Each public
 * method launches a coroutine in viewModelScope, awaits one repository call that returns an
 * ApiResponse, and writes a success payload to that method's own LiveData. ApiError and
 * Unauthorized from every call go to the shared errorMessage, so the UI must observe it alongside
 * the specific result streams. Removing a number from the exceptions list takes two steps: the
 * first call publishes a transaction id, and verifyRemoveFromExceptionsList takes a pin plus such
 * an id. resendOtp goes through the separate auth repository.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.simswaps

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.StatusOnlyResponse
import mw.co.tnm.topup.tnmsmartapp.data.models.TransactionIdResponse
import mw.co.tnm.topup.tnmsmartapp.data.models.simswaps.BrineLorCategory
import mw.co.tnm.topup.tnmsmartapp.data.models.simswaps.BrineLorResponse
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteAuthRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.BrineLorRemoteSource
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiResponse
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

class BrineLorViewModel(private val otpRepository: RemoteAuthRepository,
                       private val brineLorRepository: BrineLorRemoteSource
) : ViewModel(){

    /**
     * Each backing MutableLiveData is created on first access through its public getter. setValue
     * is only called from viewModelScope coroutines, which run on the main dispatcher by default,
     * so no postValue is needed.
     */
    private val _brineLorCategory by lazy { MutableLiveData<List<BrineLorCategory>>() }
    private val _addToExceptionsList by lazy { MutableLiveData<Any>() }
    private val _transactionId by lazy { MutableLiveData<String>() }
    private val _resendOtp by lazy { MutableLiveData<Any>() }
    private val _successfulRemoval by lazy { MutableLiveData<String>() }
    private val _cancelSwap by lazy { MutableLiveData<Any>() }
    private val _errorMessage by lazy { MutableLiveData<String>() }

    val brineLorCategory: LiveData<List<BrineLorCategory>> get() = _brineLorCategory
    val addToExceptionsList: LiveData<Any> get() = _addToExceptionsList
    val transactionId: LiveData<String> get() = _transactionId
    val resendOtp: LiveData<Any> get() = _resendOtp
    val successfulRemoval: LiveData<String> get() = _successfulRemoval
    val cancelSwap: LiveData<Any> get() = _cancelSwap

    /**
     * Unlike the getters above, this is assigned once at construction, so the lazy error holder is
     * created as soon as the ViewModel is. It is still the same object the methods write to.
     */
    val errorMessage: LiveData<String> = _errorMessage

    fun addNumberToDoNotSwap(msisdn: String){
        viewModelScope.launch {
            when (val response: ApiResponse<Any> = brineLorRepository.addNumberToExceptionsList(msisdn)) {
                is ApiSuccess ->{
                    // The success payload is passed on untyped as Any, so observers must know its
                    // shape.
                    _addToExceptionsList.setValue(response.data)
                }
                is ApiError -> {
                    _errorMessage.setValue(response.message)
                }
                is Unauthorized -> {
                    // Unauthorized carries no detail here, and a fixed generic message is shown
                    // instead.
                    _errorMessage.setValue("Something went wrong")
                }
            }
        }
    }

    fun cancelBrineLor(msisdn: String){
        viewModelScope.launch {
            when (val response: ApiResponse<Any> = brineLorRepository.cancelBrineLor(msisdn)) {
                is ApiSuccess ->{
                    // As with adding to the exceptions list, the raw success payload is forwarded
                    // unchanged.
                    _cancelSwap.setValue(response.data)
                }
                is ApiError -> {
                    _errorMessage.setValue(response.message)
                }
                is Unauthorized -> {
                    _errorMessage.setValue("Something went wrong")
                }
            }
        }
    }

    fun getSimSwaps(){
        viewModelScope.launch {
            when (val response: ApiResponse<Any> = brineLorRepository.getSimSwaps()) {
                is ApiSuccess ->{
                    // The success payload is cast to BrineLorResponse, so any other payload type
                    // throws ClassCastException inside the coroutine instead of reaching
                    // errorMessage.
                    _brineLorCategory.setValue(
                        (response.data as BrineLorResponse).simSwaps
                            .run {
                                // Group the numbers by their swap state, skipping empty groups
                                mutableListOf<BrineLorCategory>().apply{
                                    // The three filters read two flags. For example, entries with
                                    // flags (pending, swappable) of (true, true), (false, true)
                                    // and (false, true) give "In Progress" with one number and
                                    // "Swappable" with two. An entry that is pending but not
                                    // swappable matches no filter and is left out.
                                    val inProgress = this@run.filter {
                                        it.pending_swap && it.swappable
                                    }
                                    if (inProgress.isNotEmpty())
                                        add(BrineLorCategory("In Progress",
                                            "These numbers are undergoing sim swap", inProgress))

                                    val swappable = this@run.filter {
                                        !it.pending_swap && it.swappable
                                    }
                                    // Categories are always added in the fixed order In Progress,
                                    // Swappable, Not Swappable. An empty server list therefore
                                    // publishes an empty category list, not null.
                                    if (swappable.isNotEmpty())
                                        add(BrineLorCategory("Swappable",
                                            "These numbers can be swapped", swappable))

                                    val notSwappable = this@run.filter {
                                        !it.pending_swap && !it.swappable
                                    }
                                    if (notSwappable.isNotEmpty()) add(
                                        BrineLorCategory("Not Swappable",
                                            "These numbers cannot be swapped", notSwappable)
                                    )
                                }
                            }
                    )
                }
                is ApiError -> {
                    _errorMessage.setValue(response.message)
                }
                is Unauthorized -> {
                    _errorMessage.setValue("Something went wrong")
                }
            }
        }
    }

    fun removeNumberFromExceptionsList(msisdn: String){
        viewModelScope.launch {
            // This is the first step of removal. It returns an id rather than removing the number
            // at once.
            when (val response: ApiResponse<Any> = brineLorRepository.removeNumberFromExceptionsList(msisdn)) {
                is ApiSuccess ->{
                    // Only the nested transactionId string is kept. A payload that is not a
                    // TransactionIdResponse throws ClassCastException.
                    _transactionId.setValue(
                        (response.data as TransactionIdResponse).data.transactionId
                    )
                }
                is ApiError -> {
                    _errorMessage.setValue(response.message)
                }
                is Unauthorized -> {
                    _errorMessage.setValue("Something went wrong")
                }
            }
        }
    }

    fun resendOtp(msisdn: String){
        viewModelScope.launch {
            // The branch order differs from the other methods, but the outcome is the same:
            // failures go to errorMessage and the success payload goes to resendOtp.
            when (val response: ApiResponse<Any> = otpRepository.resendOtp(msisdn)) {
                is ApiError -> {
                    _errorMessage.setValue(response.message)
                }
                is Unauthorized -> {
                    _errorMessage.setValue("Something went wrong")
                }
                is ApiSuccess ->{
                    _resendOtp.setValue(response.data)
                }
            }
        }
    }

    /**
     * This is the second step of removal. The transactionId argument is taken from the caller, not
     * read from the transactionId LiveData.
     */
    fun verifyRemoveFromExceptionsList(pin : String, transactionId: String){
        viewModelScope.launch {
            when (val response: ApiResponse<Any> =
                brineLorRepository.verifyRemoveNumberFromExceptionList(pin, transactionId)) {
                is ApiSuccess ->{
                    // Only the server's message text is published. It signals completion to
                    // observers of successfulRemoval.
                    _successfulRemoval.setValue(
                        (response.data as StatusOnlyResponse).message
                    )
                }
                is ApiError -> {
                    _errorMessage.setValue(response.message)
                }
                is Unauthorized -> {
                    _errorMessage.setValue("Something went wrong")
                }
            }
        }
    }

}
