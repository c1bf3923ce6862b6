/*
 * Sends each emitted string to the view model's remote addMember call, together with the group
 * code, MSISDN and role code fixed at construction. The outcome is written into the view model's
 * shared mutableState.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.GroupCreationResponse

class AddMemberCollector(
    private val viewModel: AddMemberViewModel,
    private val code: String?,
    private val msisdn: String,
    private val memberRoleCpsCode: String

) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // isLoading is set before the suspending call and cleared after the when, whichever branch
        // ran.
        viewModel.mutableState.update { it.copy(isLoading = true) }

        when (val resource =
            viewModel.remoteApi.addMember(value, code, msisdn, memberRoleCpsCode)) {
            is ApiError -> viewModel.mutableState.update { it.copy(errorMessage = resource.message) }
            is Unauthorized -> viewModel.mutableState.update { it.copy(errorMessage = resource.message) }
            is ApiSuccess -> viewModel.mutableState.update { it.copy(successMessage = (resource.data as GroupCreationResponse).message) }
        }
        viewModel.mutableState.update { it.copy(isLoading = false) }

    }
}
