/*
 * Runs a role change for one member when a string is collected, then writes the outcome into the
 * view model's shared state. Loading is switched on before the repository call and switched off
 * once the result has been handled.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

class ChangeMemberRoleCollector(
    private val viewModel: GroupMembersViewModel,
    private val code: String,
    private val pin: String,
    private val oldRole: String,
    private val msisdn: String
) : FlowCollector<String> {

    /**
     * Each emitted value is sent as the new role, while code, pin, old role and msisdn stay fixed
     * from construction.
     */
    override suspend fun emit(value: String) {
        // resetState runs before loading is switched on, so its effect comes first for every
        // emission.
        viewModel.resetState()
        viewModel.setLoading(true)
        val result =
            viewModel.repository.changeGroupMemberRole(code, pin, oldRole, value, msisdn)
        // ApiError and Unauthorized both fill errorMessage from their own message; only ApiSuccess
        // fills successMessage, taken from the response body's message.
        when (result) {
            is ApiError -> viewModel.state.update { state ->
                state.copy(
                    errorMessage = result.message
                )
            }

            is Unauthorized -> viewModel.state.update { state ->
                state.copy(
                    errorMessage = result.message
                )
            }

            is ApiSuccess -> {
                viewModel.state.update { state ->
                    state.copy(
                        successMessage = result.data.message
                    )
                }
            }
        }
        viewModel.setLoading(false)
    }
}
