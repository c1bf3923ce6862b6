/*
 * Validates a group-to-group transfer each time a PIN is emitted, using the source group,
 * destination group and amount fixed when the collector is built. Failures become an error
 * message. Success stores the destination account name and moves to the confirm screen.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

class SendMoneyGroupValidationCollector(
    private val viewModel: SendMoneyViewModel,
    private val sourceGroupCode: String,
    private val destinationGroupCode: String,
    private val amount: String
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collectValidation(value)
    }

    private suspend fun collectValidation(value: String) {
        // Loading is set before the request and cleared after whichever branch ran.
        viewModel.setLoading(true)
        when (val response = viewModel.sendMoneyApi.validateSendMoneyToGroup(
            pin = value,
            sourceGroup = sourceGroupCode,
            destinationGroup = destinationGroupCode,
            amount = amount
        )) {
            is ApiError -> viewModel.showError(response.message)
            is Unauthorized -> viewModel.showError(response.message)
            is ApiSuccess -> {
                // The destination name is in state before the screen changes to CONFIRM.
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
