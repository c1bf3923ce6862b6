/*
 * Holds the group deposit screen's state in one MutableStateFlow and turns each GroupDepositEvent
 * into a change to it. Amount and pin edits and the two reset actions update the state at once.
 * Send, validate and balance events launch a coroutine that takes the first value from the stored
 * pin flow. That value goes to a collector object built with this view model, which can then write
 * state through uiState or setLoading.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBalancesRepository
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.receipt.MudziwathuReceipt
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteSendMoneyToGroupRepository

class GroupDepositViewModel(
    val mudziwathuRepository: RemoteSendMoneyToGroupRepository,
    val tnmRepository: RemoteBalancesRepository,
    application: Application
) : ViewModel() {

    /**
     * The state starts with every string field empty, one false flag and an empty
     * MudziwathuReceipt.
     */
    private val _uiState = MutableStateFlow(
        GroupDepositState(
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            false,
            "",
            "",
            MudziwathuReceipt()
        )
    )
    /**
     * Read-only view of the same flow, for observers that must not write.
     */
    val readOnlyState = _uiState.asStateFlow()
    /**
     * Exposes the mutable flow itself, so anything holding this view model can update the state
     * directly.
     */
    val uiState = _uiState
    /**
     * Stored pin read through DataStoreManager. Network events take one value from here and never
     * pass the pin carried inside the event.
     */
    private val navigationEvents = DataStoreManager(application).pinFlow

    fun onEvent(event: GroupDepositEvent) {
        when (event) {
            is SetAmount -> {
                _uiState.update {
                    it.copy(amount = event.amount)
                }
            }

            is SetPin -> {
                // Longer input is ignored and the previous pin is kept. For example, typing
                // "12345" after "1234" leaves "1234".
                if (event.mpambaPin.length <= 4) {
                    _uiState.update {
                        it.copy(mpambaPin = event.mpambaPin)
                    }
                }
            }

            is SendMoney -> {
                viewModelScope.launch {
                    // The call runs once, with the first value pinFlow emits while viewModelScope is
                    // active.
                    navigationEvents.take(1).collect(SendMoneyCollector(this@GroupDepositViewModel, event.code, event.amount, event.onSendAction))
                }
            }

            // Clears the inputs and both messages but leaves amountError and isLoading unchanged.
            GroupDepositAction.First -> {
                _uiState.update {
                    it.copy(
                        amount = "",
                        amountDescription = "",
                        mpambaPin = "",
                        errorMessage = "",
                        successMessage = ""
                    )
                }
            }

            // Clears only amountError and the two messages, keeping amount and pin.
            GroupDepositAction.Second -> {
                _uiState.update {
                    it.copy(
                        amountError = "",
                        errorMessage = "",
                        successMessage = ""
                    )
                }
            }

            is ValidateTransaction -> {
                viewModelScope.launch {
                    // Uses one stored pin value. The collector gets the event's code, amount and
                    // success callback.
                    navigationEvents.take(1).collect(ValidateTransactionCollector(this@GroupDepositViewModel, event.code, event.amount, event.onSuccessAction))
                }
            }

            is GetMpambaBalance -> {
                viewModelScope.launch {
                    // Needs nothing from the event; the collector receives only this view model.
                    navigationEvents.take(1).collect(MpambaBalanceCollector(this@GroupDepositViewModel))
                }
            }
        }
    }

    /**
     * Public so collectors or the screen can switch the loading flag around requests. Only
     * isLoading changes.
     */
    fun setLoading(isLoading: Boolean) {
        _uiState.update {
            it.copy(isLoading = isLoading)
        }
    }
}
