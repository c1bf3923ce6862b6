/*
 * Removes a member when a string is collected, reports the response through callApi, then reloads
 * the member list.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members

import kotlinx.coroutines.flow.FlowCollector

class RemoveGroupMemberCollector(
    private val viewModel: GroupMembersViewModel,
    private val code: String,
    private val pin: String
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val response = viewModel.repository.removeGroupMember(code, value, pin)
        viewModel.callApi(response)
        // The collected value is reused as the second field of the reload event.
        viewModel.onEvent(GetGroupMembers(code, value))
    }
}
