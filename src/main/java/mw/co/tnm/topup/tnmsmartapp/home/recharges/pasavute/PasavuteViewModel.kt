/*
 * Loads pasavute bands, newer bands and loans from RemotePasavuteRepository and submits airtime or
 * data purchases, each in its own viewModelScope coroutine. Every request maps ApiSuccess to its
 * own LiveData and maps ApiError, or any other result, to the single shared errorMessage, so an
 * observer of errorMessage cannot tell which request failed. Both purchase methods publish to
 * pasavutePurchase. Results are set through value, which works because viewModelScope runs on the
 * main dispatcher.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.pasavute.Loan
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemotePasavuteRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

class PasavuteViewModel(
    private val service: RemotePasavuteRepository,
) : ViewModel() {
    /**
     * Created on first access and typed Any?, so observers must cast the bands value themselves.
     */
    val pasavute by lazy { MutableLiveData<Any?>() }
    val newPasavute by lazy { MutableLiveData<Any?>() }
    val loans by lazy { MutableLiveData<List<Loan>>() }
    val pasavutePurchase by lazy { MutableLiveData<String>() }

    val errorMessage by lazy { MutableLiveData<String>() }
    val buyStatus = MutableLiveData<String>()

    fun getPasavute() {
        viewModelScope.launch {
            // The service call suspends and the when runs only after it returns, so repeated calls
            // may finish in any order and the last one to finish sets the value.
            when (val response = service.pasavute()) {
                is ApiSuccess -> {
                    pasavute.value = response.data.bands
                }

                is ApiError -> {
                    errorMessage.value = response.message
                }

                else -> {
                    errorMessage.value =
                        "Unable to get pasavute at the moment, please try again later"
                }
            }
        }
    }

    fun getNewPasavute() {
        viewModelScope.launch {
            when (val response = service.newPasavute()) {
                is ApiSuccess -> {
                    newPasavute.value = response.data.bands
                }

                is ApiError -> {
                    errorMessage.value = response.message
                }

                else -> {
                    errorMessage.value =
                        "Unable to get pasavute at the moment, please try again later"
                }
            }
        }
    }

    fun getLoans() {
        viewModelScope.launch {
            when (val response = service.pasavuteLoans()) {
                is ApiSuccess -> {
                    // Replaces the whole list, so observers receive the full new list rather than
                    // a change.
                    loans.value = response.data.loans
                }

                is ApiError -> {
                    errorMessage.value = response.message
                }

                else -> {
                    errorMessage.value =
                        "Unable to get pasavute loans at the moment, please try again later"
                }
            }
        }
    }

    fun buyPasavute(code: String) {
        viewModelScope.launch {
            when (val response = service.buyPasavute(code)) {
                is ApiSuccess -> {
                    // Shares pasavutePurchase with buyDataPasavute, so its observer sees the
                    // message without knowing which purchase produced it.
                    pasavutePurchase.value = response.data.message
                }

                is ApiError -> {
                    errorMessage.value = response.message
                }

                else -> {
                    errorMessage.value = "Unable to buy pasavute at the moment, please try again later"
                }
            }
        }
    }

    fun buyDataPasavute(code: String) {
        viewModelScope.launch {
            // Same flow as buyPasavute, differing only in the repository endpoint; success and
            // failure land in the same LiveData.
            when (val response = service.buyDataPasavute(code)) {
                is ApiSuccess -> {
                    pasavutePurchase.value = response.data.message
                }

                is ApiError -> {
                    errorMessage.value = response.message
                }

                else -> {
                    errorMessage.value = "Unable to buy pasavute at the moment, please try again later"
                }
            }
        }
    }
}
