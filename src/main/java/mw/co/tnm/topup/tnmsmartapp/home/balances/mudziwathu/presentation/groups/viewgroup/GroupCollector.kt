/*
 * Turns each PIN emitted by a flow into two sequential repository calls, one for the group and one
 * for its balance, and writes the results and errors into the view model's shared mutable state.
 * The view model creates one collector for each selected group code.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

// Loads the group details and then its balance for every PIN the store emits.
internal class GroupCollector(
  private val viewModel: ViewGroupViewModel,
  private val groupCode: String,
) : FlowCollector<String> {
  override suspend fun emit(value: String) {
    fetchViewGroup(pin = value)
  }

  private suspend fun fetchViewGroup(pin: String) {
    // Loading is set before the first call and cleared only after both calls return.
    viewModel.mutableState.update { it.copy(isLoading = true) }

    // A failure here does not stop the balance request below, and the previous group stays in
    // state.
    when (val result = viewModel.remoteRepository.viewGroup(groupCode, pin)) {
      is ApiError -> viewModel.mutableState.update { it.copy(errorMessage = result.message) }
      is ApiSuccess -> viewModel.mutableState.update { it.copy(group = result.data.group) }
      is Unauthorized -> viewModel.mutableState.update { it.copy(errorMessage = result.message) }
    }

    when (val result = viewModel.remoteRepository.viewGroupBalance(groupCode, pin)) {
      is ApiError -> viewModel.mutableState.update { it.copy(balanceErrorMessage = result.message) }
      is ApiSuccess -> viewModel.mutableState.update {
        it.copy(
          groupBalance = result.data.data.balance
        )
      }
      is Unauthorized -> viewModel.mutableState.update { it.copy(balanceErrorMessage = result.message) }
    }

    viewModel.mutableState.update { it.copy(isLoading = false) }
  }
}
