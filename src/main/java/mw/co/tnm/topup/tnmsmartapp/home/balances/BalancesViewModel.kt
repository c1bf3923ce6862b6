/*
 * Fetches the subscriber's balances and ticketing events, and runs bundle purchase, bundle
 * unsubscribe and Mpamba balance requests. Each request runs in its own coroutine on
 * viewModelScope. Results reach the screen two ways: through the LiveData fields and through the
 * balanceStateFlow and eventsFlow StateFlows. Each handler branches on the result type
 * (ApiSuccess, ApiError or Unauthorized). Creating the view model starts both fetches in refresh
 * at once.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.data.StatusOnlyResponse
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.BalanceResponse
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.MpambaBalanceResponse
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.eticketing.event.EventsListResponse
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBalancesRepository
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteETicketingRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager

class BalancesViewModel(val balanceService: RemoteBalancesRepository,
                        val eventsService: RemoteETicketingRepository, application: Application) : ViewModel(){
    val balances by lazy { MutableLiveData<Any>() }
    val offer: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val mpambaBalance by lazy { MutableLiveData<Any>() }
    val logout: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val errorMessage: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val mpambaRegister: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    private val events: MutableStateFlow<List<Any>> = MutableStateFlow(emptyList())
    val eventsFlow: StateFlow<List<Any>> = events.asStateFlow()

    /**
     * Flow of the stored pin from a DataStoreManager built on the application; getMpambaBalance
     * collects it after a successful lookup.
     */
    val localStore = DataStoreManager(application).pinFlow

    // Combined state data class
    private val balanceState = MutableStateFlow(BalanceState())
    val balanceStateFlow: StateFlow<BalanceState> = balanceState.asStateFlow()


    init {
        refresh()
    }

    /**
     * Starts two independent coroutines, so the balances and events requests run concurrently and
     * may finish in either order.
     */
    fun refresh(){
        viewModelScope.launch {
            val apiResult = balanceService.getBalances()
            if (apiResult is ApiSuccess) {
                // The cast assumes the success data is a BalanceResponse; any other type throws
                // ClassCastException inside the coroutine.
                val bal = (apiResult.data as BalanceResponse)
                // Besides being posted to balances, the subscriber is written to
                // MainActivity.subscriber.
                MainActivity.subscriber = bal.subscriber
                balances.setValue(bal.subscriber)
                //Check if user is on Mpamba
                balanceState.update { old-> old.copy(isActiveOnMpamba = bal.subscriber.mpamba.isActiveOnMpamba, isOnMpamba = bal.subscriber.mpamba.isOnMpamba) }
            } else if (apiResult is ApiError){
                errorMessage.setValue(apiResult.message)
            } else if (apiResult is Unauthorized) {
                logout.setValue((apiResult).message)
                // Unauthorized results also record the message in balanceState; the ApiError
                // branch above only posts to errorMessage.
                balanceState.update { old-> old.copy(errorMessage = apiResult.message) }
            }
        }

        viewModelScope.launch {
            val apiResult = eventsService.getEvents()
            if (apiResult is ApiSuccess) {
                val event = (apiResult.data as EventsListResponse)
                // Only a successful result replaces the list; errors leave the previous events,
                // initially empty, in place.
                events.update { event.eventsData }
            }
        }
    }

    /**
     * Posts the response message to offer, the same LiveData unsubscribeBundle uses, so observers
     * cannot tell which call produced a given message.
     */
    fun buyOffer(code: String){
        viewModelScope.launch {
            val apiResult = balanceService.getOffer(code)
            if (apiResult is ApiSuccess) {
                offer.setValue((apiResult.data as StatusOnlyResponse).message)
            } else if (apiResult is ApiError){
                errorMessage.setValue(apiResult.message)
            } else if (apiResult is Unauthorized) {
                logout.setValue((apiResult).message)
            }
        }
    }

    fun unsubscribeBundle(cbsCode: String){
        viewModelScope.launch {
            val apiResult = balanceService.unsubscribeBundle(cbsCode)
            if (apiResult is ApiSuccess) {
                offer.setValue((apiResult.data as StatusOnlyResponse).message)
            } else if (apiResult is ApiError){
                errorMessage.setValue(apiResult.message)
            } else if (apiResult is Unauthorized) {
                logout.setValue((apiResult).message)
            }
        }
    }

    /**
     * Unlike the other calls, Unauthorized results here fall into the final else branch and get
     * the fixed message instead of triggering logout.
     */
    fun getMpambaBalance(pin: String, onSuccessAction: () -> Unit) {
        viewModelScope.launch {
            val apiResult = balanceService.mpambaBalance(pin)
            if (apiResult is ApiSuccess) {
                val balResponse = (apiResult.data as MpambaBalanceResponse)
                mpambaBalance.setValue(balResponse.balance)
                // Keeps the pin in balanceState along with the balance and message.
                balanceState.update { old-> old.copy(mpambaBalance = balResponse.balance, message = balResponse.message, pin = pin) }

                // Runs the success action once the stored pin is read
                localStore.collect {
                    // collect calls onSuccessAction for every value localStore emits, not only the
                    // first. The coroutine stays suspended here until that flow completes or
                    // viewModelScope is cancelled.
                    onSuccessAction()
                }

            } else if (apiResult is ApiError){
                errorMessage.setValue(apiResult.message)
                balanceState.update { old-> old.copy(errorMessage = apiResult.message) }

            } else {
                // Reached for any result that is neither ApiSuccess nor ApiError, including
                // Unauthorized.
                errorMessage.setValue("Unable to get Mpamba balances")
                balanceState.update { old-> old.copy(errorMessage = "Unable to get Mpamba balances") }
            }
        }

    }
}
