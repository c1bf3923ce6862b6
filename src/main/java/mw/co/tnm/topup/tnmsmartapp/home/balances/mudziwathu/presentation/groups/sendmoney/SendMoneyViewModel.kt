/*
 * Runs the send-money flow from a group, either to a member's number or to another group, with
 * each UI event passed to onEvent. Events write copies of SendMoneyState into a MutableStateFlow,
 * and the UI reads the same flow through the read-only state. SendMoney reads code,
 * isMemberTransfer, pin, amount and destination from state, so Initialize and the setter events
 * must run first. Validation and member loading collect the DataStoreManager PIN flow into
 * collector objects that are given this view model. A successful send puts the receipt into
 * ConfirmPayActivity's shared paymentData and then calls the caller's callback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.data.remote.SendMoneyRemoteSource
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.receipt.MudziWathuReceiptResponse
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteGroupMembersRepository
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPayActivity

class SendMoneyViewModel(
    val sendMoneyApi: SendMoneyRemoteSource,
    val mudziWathuRepository: RemoteGroupMembersRepository,
    application: Application
) : ViewModel() {

    val mutableState = MutableStateFlow(SendMoneyState())
    val state = mutableState.asStateFlow()


    private val dataStoreManager = DataStoreManager(application)

    /**
     * Each collect on this flow below starts its own collection in viewModelScope, which ends when
     * the flow completes or the scope is cancelled.
     */
    private val effectFlow = dataStoreManager.pinFlow

    fun onEvent(event: SendMoneyEvent) {
        when (event) {
            is SetAmount -> {
                mutableState.update { it.copy(amount = event.amount) }
            }

            is SetDestination -> {
                mutableState.update { it.copy(destination = event.destination) }
            }

            is Goto -> {
                setScreen(event.screen)
            }

            is SendMoney -> {
                // Loading is set before the coroutine starts so the UI reflects it at once; the
                // coroutine sets it again and clears it once the call returns.
                setLoading(true)
                // The branch is read from state when the event arrives. For a member transfer,
                // destination is the msisdn; otherwise it is the destination group and code is the
                // source group.
                if (state.value.isMemberTransfer) {
                    viewModelScope.launch {

                        setLoading(true)

                        // Both failure results put their message into errorMessage; only
                        // ApiSuccess reaches handleReceipt.
                        when (
                            val response = sendMoneyApi.sendToMember(
                                pin = state.value.pin,
                                code = state.value.code,
                                amount = state.value.amount,
                                msisdn = state.value.destination
                            )
                        ) {
                            is ApiError -> showError(response.message)
                            is Unauthorized -> showError(response.message)
                            is ApiSuccess ->
                                handleReceipt(response.data, onSendAction = event.onSendAction)
                        }
                        // This runs after handleReceipt, so onSendAction is called while isLoading
                        // is still true.
                        setLoading(false)
                    }
                } else {
                    viewModelScope.launch {

                        setLoading(true)

                        when (
                            val response = sendMoneyApi.sendToAnotherGroup(
                                pin = state.value.pin,
                                sourceGroup = state.value.code,
                                amount = state.value.amount,
                                destinationGroup = state.value.destination
                            )
                        ) {
                            is ApiError -> showError(response.message)
                            is Unauthorized -> showError(response.message)
                            is ApiSuccess ->
                                handleReceipt(response.data, onSendAction = event.onSendAction)
                        }
                        setLoading(false)
                    }
                }
            }

            is ValidateSendMoneyToGroupMember -> {
                viewModelScope.launch {
                    // The collector is given this view model with the event's group code, msisdn
                    // and amount, and receives each PIN value the flow emits.
                    effectFlow.collect(
                        SendMoneyMemberValidationCollector(
                            this@SendMoneyViewModel,
                            event.groupCode,
                            event.msisdn,
                            event.amount
                        )
                    )
                }
            }

            is ValidateSendMoneyToGroup -> {
                viewModelScope.launch {
                    effectFlow.collect(
                        SendMoneyGroupValidationCollector(
                            this@SendMoneyViewModel,
                            event.sourceGroupCode,
                            event.destinationGroupCode,
                            event.amount
                        )
                    )
                }
            }

            is SetPin -> {
                mutableState.update { it.copy(pin= event.pin) }
            }

            is Initialize -> {
                // SendMoney later reads code and isMemberTransfer from state, so this must run
                // before any send.
                mutableState.update { it.copy(code = event.code, isMemberTransfer = event.isMemberTransfer) }
                if (event.isMemberTransfer) {
                    viewModelScope.launch {
                        // Group members are loaded only for member transfers, and every Initialize
                        // of that kind launches another collection alongside any earlier ones.
                        effectFlow.collect(SendMoneyGroupMembersCollector(this@SendMoneyViewModel, event.code ))
                    }
                }
            }

            // Second clears successMessage and First clears errorMessage by setting them to an
            // empty string.
            SendMoneyAction.Second -> {
                mutableState.update { it.copy(successMessage = "") }
            }

            SendMoneyAction.First -> {
                mutableState.update { it.copy(errorMessage = "") }
            }
        }
    }

    // Hands the receipt to the confirmation screen through its shared payment data.
    private fun handleReceipt(
        receipt: MudziWathuReceiptResponse,
        onSendAction: () -> Unit,
    ): Unit {
        with (receipt.data) {
            // Data takes its arguments by position, so this order must match its constructor.
            ConfirmPayActivity.paymentData = Data(
                account,
                sourceAccount,
                sourceAccountName,
                destinationAccount,
                destinationAccountName,
                amount,
                description,
                price,
                token,
                transactionId,
                date,
                sourceAccount,
                transactionFee,
                cashOutFee,
                transactionFeeRaw,
                cashOutFeeRaw
            )
        }

        // The callback runs only after paymentData is set, so the next screen can read the
        // receipt.
        return onSendAction()
    }

    /**
     * These setters are public, and each changes one field through update, so the other fields in
     * the state are kept.
     */
    fun setLoading(isLoading: Boolean) {
        mutableState.update { it.copy(isLoading = isLoading) }
    }

    fun showError(message: String) {
        mutableState.update { it.copy(errorMessage = message) }
    }

    fun setScreen(screen: Screen) {
        mutableState.update { it.copy(screen = screen) }
    }
}
