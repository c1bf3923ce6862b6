/*
 * Validates a proposed group deposit for each string emitted into it, with groupCode and amount
 * fixed at construction. Unlike the other collectors, it never changes the loading flag.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

class ValidateTransactionCollector(
    private val viewModel: GroupDepositViewModel,
    private val groupCode: String,
    private val amount: String,
    private val onSuccess: () -> Unit
) : FlowCollector<String> {

    override suspend fun emit(value: String) {

        when(val response = viewModel.mudziwathuRepository.validateSendMoneyToGroup(value, groupCode, amount)){

            is ApiSuccess -> {

                // groupName and groupCode are replaced with the server's values before onSuccess
                // runs, so the callback sees the confirmed group.
                viewModel.uiState.update { it.copy(
                    groupName = response.data.data.destinationAccountName,
                    groupCode = response.data.data.destinationAccount,
                ) }

                onSuccess.invoke()

            }

            is ApiError -> TODO()

            is Unauthorized -> TODO()

        }

    }



}
