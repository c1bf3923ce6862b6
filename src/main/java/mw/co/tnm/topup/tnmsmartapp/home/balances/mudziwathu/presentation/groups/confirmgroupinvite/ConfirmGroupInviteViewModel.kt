/*
 * Turns screen events into changes of one StateFlow that the screen observes. A confirm event runs
 * the repository call in viewModelScope, raising isLoading before it and lowering it after, with
 * the outcome written into successMessage or errorMessage. The clearing event resets both
 * messages, and SetCodeEvent stores the typed code.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.StatusOnlyResponse
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteConfirmGroupInviteRepository

class ConfirmGroupInviteViewModel(private val repository: RemoteConfirmGroupInviteRepository) : ViewModel() {

    private val mutableState = MutableStateFlow(ConfirmGroupInviteState())
    val state = mutableState.asStateFlow()

    fun onEvent(events: ConfirmGroupInviteEvent) {
        when(events) {
            is ConfirmInviteEvent -> {
                viewModelScope.launch {

                    mutableState.update { it.copy(
                        isLoading = true
                    ) }

                    // Each of the three result kinds writes exactly one message; Unauthorized is
                    // shown the same way as an ApiError. On success the payload is read as a
                    // StatusOnlyResponse to take its message text.
                    when (val result = repository.confirmGroupInvite(events.pin, events.code)) {
                        is ApiError -> mutableState.update { it.copy(
                            errorMessage = result.message
                        ) }
                        is ApiSuccess -> mutableState.update { it.copy(
                            successMessage = (result.data as StatusOnlyResponse).message
                        ) }
                        is Unauthorized -> mutableState.update { it.copy(
                            errorMessage = result.message
                        ) }
                    }

                    // Runs after whichever branch wrote its message, so the indicator stops once
                    // the outcome is already in state.
                    mutableState.update { it.copy(
                        isLoading = false
                    ) }
                }
            }

            // Setting both messages to empty hides whichever dialog was open; code and isLoading
            // are left unchanged.
            ConfirmGroupInviteEventObject.Instance -> mutableState.update { it.copy(
                successMessage = "",
                errorMessage = ""
            ) }
            is SetCodeEvent -> mutableState.update { it.copy(
                code = events.code
            ) }
        }
    }
}
