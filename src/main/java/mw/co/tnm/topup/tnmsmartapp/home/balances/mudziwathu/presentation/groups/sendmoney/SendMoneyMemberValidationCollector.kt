/*
 * Validates a transfer from a group to one member's msisdn each time a PIN is emitted, using the
 * group, msisdn and amount fixed when the collector is built. Error and unauthorized responses
 * show their message. Success stores the destination account name and opens the confirm screen.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

class SendMoneyMemberValidationCollector(
    private val viewModel: SendMoneyViewModel,
    private val groupCode: String,
    private val msisdn: String,
    private val amount: String
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collectMemberValidation(value)
    }

    private suspend fun collectMemberValidation(value: String) {
        // Loading wraps the request and is reset whatever response type comes back.
        viewModel.setLoading(true)
        when (val response = viewModel.sendMoneyApi.validateSendMoneyToGroupMember(
            pin = value,
            sourceGroup = groupCode,
            msisdn = msisdn,
            amount = amount
        )) {
            is ApiError -> viewModel.showError(response.message)
            is Unauthorized -> viewModel.showError(response.message)
            is ApiSuccess -> {
                // State is updated before the screen switches to CONFIRM.
                viewModel.mutableState.update {
                    it.copy(
                        destinationAccountName = response.data.data.destinationAccountName
                    )
                }
                viewModel.setScreen(Screen.CONFIRM)
            }
        }
        viewModel.setLoading(false)
    }

}
