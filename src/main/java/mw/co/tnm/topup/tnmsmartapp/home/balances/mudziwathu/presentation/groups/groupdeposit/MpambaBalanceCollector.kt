/*
 * Fetches the Mpamba balance for each string emitted into it and writes the outcome into the view
 * model's uiState. Loading is set before the repository call and cleared after any of the three
 * response kinds. A success stores the balance, while ApiError and Unauthorized both put their
 * message into mpambaBalanceError, which GroupDeposit shows as a dialog.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

class MpambaBalanceCollector(
    private val viewModel: GroupDepositViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {

        viewModel.setLoading(true)

        when(val response = viewModel.tnmRepository.mpambaBalance(value)){

            is ApiError -> viewModel.uiState.update { it.copy(
                mpambaBalanceError = response.message
            ) }

            is Unauthorized -> viewModel.uiState.update { it.copy(
                mpambaBalanceError = response.message
            ) }

            is ApiSuccess -> viewModel.uiState.update { it.copy(
                mpambaBalance = response.data.balance!!
            ) }

        }

        viewModel.setLoading(false)

    }


}
