/*
 * Loads a group's members and the available member roles when a string is collected, and fills the
 * view model's shared state with them. Both repository calls run one after the other inside a
 * single loading period. Each failure writes its own errorMessage, so a roles failure overwrites a
 * members failure.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

class GetGroupMembersCollector(
    private val viewModel: GroupMembersViewModel,
    private val code: String
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        viewModel.setLoading(true)
        // The collected value is passed as the second argument here and as the only argument to
        // getGroupMemberRoles.
        when (val response = viewModel.repository.getGroupMembers(code, value)) {
            is ApiError -> viewModel.state.update { it.copy(errorMessage = response.message) }
            is Unauthorized -> viewModel.state.update { it.copy(errorMessage = response.message) }
            is ApiSuccess -> {
                // Appends to the existing members list in place rather than copying state; being a
                // snapshot list, Compose still sees the change.
                viewModel.state.value.members.addAll(response.data.members)
            }
        }
        // Roles are fetched after the members, whatever the members call returned
        when (val res = viewModel.repository.getGroupMemberRoles(value)) {
            is ApiError -> viewModel.state.update { it.copy(errorMessage = res.message) }
            is Unauthorized -> viewModel.state.update { it.copy(errorMessage = res.message) }
            is ApiSuccess -> {
                viewModel.state.update {
                    it.copy(
                        groupMemberRoles = res.data.roles
                    )
                }
            }
        }
        // Loading is cleared only after both requests have been handled.
        viewModel.setLoading(false)
    }
}
