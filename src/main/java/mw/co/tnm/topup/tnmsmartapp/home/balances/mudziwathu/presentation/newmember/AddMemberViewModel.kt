/*
 * Holds the add-member screen state and turns NewMemberAction events into state changes or a
 * request to add a member. SetPhoneNumber and NewMemberActionItem change mutableState with copy,
 * so the other fields keep their values. AddMember starts a coroutine in viewModelScope that hands
 * the event's code, phone number and role code, together with the first pendingMembers value, to
 * AddMemberCollector. The screen observes state, and each AddMember event launches its own
 * request.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteAddMemberRepository

class AddMemberViewModel(
    internal val remoteApi: RemoteAddMemberRepository,
    application: Application
) : ViewModel() {

    /**
     * Starts with no messages and not loading, so neither dialog shows on first composition.
     */
    internal val mutableState = MutableStateFlow(
        AddMemberState(
            successMessage = "",
            errorMessage = "",
            phoneNumber = "",
            isLoading = false,
            roleId = "500000000000012008",
            msisdnErrorMessage = ""
        )
    )
    /**
     * Flow read from local storage by DataStoreManager; it is read again for each AddMember event.
     */
    val pendingMembers = DataStoreManager(application).pinFlow
    /**
     * Read-only view for the UI; changes are made through mutableState.
     */
    val state = mutableState.asStateFlow()

    fun onEvent(events: NewMemberAction) {
        when (events) {
            is AddMember -> {
                val code = events.code
                val msisdn = events.msisdn
                val memberRoleCpsCode = events.memberRoleCpsCode

                viewModelScope.launch {
                    // The pin comes from pendingMembers, not from the event. addMember runs once
                    // with the first value that flow emits.
                    pendingMembers.take(1).collect(AddMemberCollector(this@AddMemberViewModel, code, msisdn, memberRoleCpsCode))
                }
            }

            is SetPhoneNumber -> {
                mutableState.update { it.copy(phoneNumber = events.msisdn) }
            }

            // Emptying both messages hides whichever dialog is currently showing.
            NewMemberActionItem -> mutableState.update { it.copy(successMessage = "", errorMessage = "") }
        }
    }
}
