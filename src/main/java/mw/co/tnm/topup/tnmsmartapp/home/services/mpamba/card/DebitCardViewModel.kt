/*
 * Runs the debit card calls on viewModelScope and publishes each outcome to LiveData. applyCard
 * posts the server message to apply, and getCardDetails posts the card data to cardInfo. An
 * ApiError from either call goes to errorMessage instead. Screens must therefore observe
 * errorMessage alongside the result field, because a failure leaves apply and cardInfo unchanged.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteDebitCardRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

class DebitCardViewModel constructor(
        private val remoteService: RemoteDebitCardRepository,
    ) : ViewModel() {

        /**
         * Created on first access, so observers and the coroutines share one instance.
         */
        val cardInfo : MutableLiveData<CardData> by lazy {
            MutableLiveData<CardData>()
        }

        val apply : MutableLiveData<String> by lazy {
            MutableLiveData<String>()
        }

        val errorMessage : MutableLiveData<String> by lazy {
            MutableLiveData<String>()
        }

        fun applyCard(mpambaCode: String, cardTypeValue : String, pin : String) {
            // viewModelScope runs on the main dispatcher, so assigning value directly is allowed,
            // and the call is cancelled when the ViewModel is cleared.
            viewModelScope.launch {
                when(val result = remoteService.applyCard(mpambaCode,cardTypeValue, pin)) {
                    is ApiSuccess -> apply.value = result.data.message
                    is ApiError -> errorMessage.value = result.message
                }
            }
        }

        fun getCardDetails() {
            viewModelScope.launch {
                when(val result = remoteService.debitCardDetails()) {
                    is ApiSuccess -> cardInfo.value = result.data.data
                    is ApiError -> errorMessage.value = result.message
                }
            }
        }
    }
