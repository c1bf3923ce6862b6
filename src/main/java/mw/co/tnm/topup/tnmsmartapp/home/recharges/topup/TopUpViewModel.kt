/*
 * Runs voucher and Mpamba recharges through the remote source in viewModelScope and posts each
 * outcome to one of two LiveData fields. Both kinds share topUp for the success message and
 * errorMessage for failures. An observer therefore cannot tell which request a value came from.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.topup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.remote.TopUpRemoteSource
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

class TopUpViewModel(private val repository: TopUpRemoteSource) : ViewModel() {

    /**
     * Created on first access. Values are assigned directly, which works because viewModelScope
     * resumes on the main thread.
     */
    val topUp by lazy {
        MutableLiveData<String>()
    }
    val errorMessage by lazy {
        MutableLiveData<String>()
    }

    fun topUp(phone: String, voucherNumber: String) {
        viewModelScope.launch {
            when (val results = repository.topUp(phone, voucherNumber)) {
                is ApiSuccess -> {
                    topUp.value = results.data.message
                }
                is ApiError -> {
                    errorMessage.value = results.message
                }

                else -> {
                    // Any result that is neither ApiSuccess nor ApiError gets this fixed message.
                    errorMessage.value = "Unable to topup at the moment"
                }
            }
        }
    }

    fun topUpMpamba(phone: String, amount: String, pin: String) {
        viewModelScope.launch {
            when (val results = repository.topUpMpamba(phone, amount, pin)) {
                is ApiSuccess -> {
                    topUp.value = results.data.message
                }
                is ApiError -> {
                    errorMessage.value = results.message
                }

                else -> {
                    // Same fallback as the voucher path, so failures of either kind look alike to
                    // observers.
                    errorMessage.value = "Unable to topup at the moment"
                }
            }
        }
    }

    /**
     * The recharge the Mpamba confirmation screen starts: the number and amount it shows, through
     * topUpMpamba with no PIN typed on that screen.
     */
    fun initiateMpambaRecharge(phone: String, amount: String?) = topUpMpamba(phone, amount.orEmpty(), "")
}
