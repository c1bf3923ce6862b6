/*
 * Fetches the members of a fixed group for each string emitted into it, and puts their msisdns
 * into the view model's state.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

class SendMoneyGroupMembersCollector(
    private val viewModel: SendMoneyViewModel,
    private val groupCode: String
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        collectMembers(value)
    }

    private suspend fun collectMembers(value: String) {
        val membersResponse = viewModel.mudziWathuRepository.getGroupMembers(groupCode, value)
        // Only a success replaces the members list. Any other response leaves the previous list in
        // state and shows no error.
        if (membersResponse is ApiSuccess) {
            viewModel.mutableState.update {
                it.copy(
                    members = membersResponse.data.members.map { member -> member.msisdn }
                )
            }
        }
    }

}
