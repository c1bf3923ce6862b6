/*
 * Keeps the group members screen state in one MutableStateFlow and turns UI events from onEvent
 * into updates of that state. Role changes, removals and member fetches each collect the first
 * value of the DataStoreManager pin flow into a collector object, which is given this view model
 * and the event's arguments. callApi turns an ApiResult into state: it clears both messages,
 * writes a success or error message, and sets the loading flag around the write. Because the pin
 * flow is limited to one element, each collect returns after one value, so code placed after it
 * runs once the collector has finished.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members

import android.app.Application
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiResult
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.NoDataResponse
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteGroupMembersRepository

class GroupMembersViewModel(
    val repository: RemoteGroupMembersRepository,
    application: Application,
) : ViewModel() {
    /**
     * Starts with no members, a closed dialog, empty strings, no loading and no pages; members is
     * a Compose snapshot list, so changing it in place redraws without a new state copy.
     */
    private val stateFlow = MutableStateFlow(
        GroupMembersState(
            members = mutableStateListOf(),
            isDialogOpen = false,
            searchString = "",
            successMessage = "",
            errorMessage = "",
            isLoading = false,
            pages = mutableListOf(),
        ),
    )
    /**
     * This is the same mutable instance, so readers see each update at once.
     */
    val state = stateFlow

    /**
     * take(1) makes every collect end after the first stored pin, and each collect subscribes
     * afresh.
     */
    private val localStore = DataStoreManager(application).pinFlow.take(1)

    fun resetState() {
        stateFlow.update { it.copy(successMessage = "", errorMessage = "") }
    }

    /**
     * The three fixed MemberOptionItem values are matched by equality and the rest by type.
     */
    fun onEvent(events: MemberOption) {
        when (events) {
            MemberOptionItem.memberOptionFirst -> stateFlow.update { it.copy(errorMessage = "") }
            MemberOptionItem.memberOptionSecond -> resetState()
            MemberOptionItem.memberOptionThird -> toggleDialog()
            is ChangeMemberRole -> viewModelScope.launch {
                viewModelScope.launch {
                    // Loading is set before the pin is read and cleared only after the collector
                    // returns.
                    this@GroupMembersViewModel.setLoading(true)
                    localStore.collect(
                        ChangeMemberRoleCollector(
                            this@GroupMembersViewModel,
                            events.oldRole,
                            events.newRole,
                            events.code,
                            events.msisdn,
                        ),
                    )
                    this@GroupMembersViewModel.setLoading(false)
                }
            }
            is DeleteGroupMember -> removeGroupMember(events.code, events.msisdn)
            is GetGroupMembers -> {
                // The shown list is emptied in place before the fetch starts, so old members are
                // not left on screen.
                state.value.members.clear()
                getGroupMembers(events.code)
            }
            is SetSearchString -> stateFlow.update { it.copy(searchString = events.filter) }
        }
    }

    internal fun setLoading(loading: Boolean) {
        stateFlow.update { it.copy(isLoading = loading) }
    }

    fun toggleDialog() {
        stateFlow.update { it.copy(isDialogOpen = !state.value.isDialogOpen) }
    }

    /**
     * The result is already computed by the caller; the coroutine only copies it into state.
     */
    fun callApi(
        repositoryCall: ApiResult<NoDataResponse>,
    ) {
        viewModelScope.launch {
            resetState()
            setLoading(true)
            when (repositoryCall) {
                is ApiError -> {
                    stateFlow.update { it.copy(errorMessage = repositoryCall.message) }
                }
                is ApiSuccess -> {
                    stateFlow.update { it.copy(successMessage = repositoryCall.data.message) }
                }
                is Unauthorized -> {
                    // Unauthorized is shown the same way as ApiError, through errorMessage.
                    stateFlow.update { it.copy(errorMessage = repositoryCall.message) }
                }
            }
            setLoading(false)
        }
    }

    private fun getGroupMembers(code: String) {
        viewModelScope.launch {
            // The collector gets this view model and the group code together with the first pin
            // value.
            localStore.collect(GetGroupMembersCollector(this@GroupMembersViewModel, code))
        }
    }

    private fun removeGroupMember(
        code: String,
        msisdn: String,
    ) {
        viewModelScope.launch {
            // The collector gets the group code and msisdn of the member to remove.
            localStore.collect(
                RemoveGroupMemberCollector(
                    this@GroupMembersViewModel,
                    code,
                    msisdn,
                ),
            )
        }
    }
}
