/*
 * Asks the repository for transaction fees inside viewModelScope and publishes the result on one
 * of two LiveData fields: the fees on success, the message on error. Callers observe those fields,
 * because getFees returns nothing itself.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.fees.TransactionFees
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.fees.TransactionFeesResponse
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteFeesRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

class FeesViewModel(private val apiService: RemoteFeesRepository) : ViewModel() {


    /**
     * Lazy creation means each LiveData is built on first access and the same instance is kept
     * afterwards.
     */
    val transactonFees by lazy {
        MutableLiveData<TransactionFees>()
    }

    val errorMessage by lazy {
        MutableLiveData<String>()
    }


    fun getFees() {
        viewModelScope.launch {

            when (val response = apiService.transactionFees()) {

                is ApiSuccess -> {
                    // This cast lets the next line read transactionFees. A success holding any
                    // other type throws ClassCastException here.
                    response.data as TransactionFeesResponse

                    transactonFees.value = response.data.transactionFees
                }
                is ApiError -> {
                    // The fees LiveData is left as it was, so observers still hold the last fees
                    // that loaded.
                    errorMessage.value = response.message

                }

            }
        }

    }


}
