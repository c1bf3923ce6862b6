/*
 * Holds the rate-plans screen state in a StateFlow and turns UI events into remote calls. Creating
 * the view model loads the plan list at once, and onEvent dispatches the change, remove, prompt
 * and reset events. Each remote call runs in viewModelScope, raises isLoading, writes either the
 * fetched plans or the error message into the state, then lowers isLoading. After a successful
 * change or remove, control passes to getRatePlans, so the list is fetched again and that reload
 * ends the loading phase. Every network action first clears confirmationMessage.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.rate_plans

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteRatePlansRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiResult
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

class RatePlansViewModel(private val remoteSource: RemoteRatePlansRepository) : ViewModel() {
    /**
     * Starts with no plans, not loading and every text field empty; only this class can write it,
     * and observers get the read-only stateFlow.
     */
    private val uiState = MutableStateFlow(RatePlansState(emptyList(), "", "", false, ""))
    val stateFlow = uiState.asStateFlow()

    /**
     * Changes only isLoading and keeps plans, messages and error as they are; update applies the
     * copy atomically even when other writers run at the same time.
     */
    private fun setLoading(model: RatePlansViewModel, isLoading: Boolean) =
        model.uiState.update {
            it.copy(isLoading = isLoading)
        }

    init {
        // Because this runs in init, the fetch starts as soon as the view model is created.
        getRatePlans()
    }

    fun getRatePlans() {
        uiState.update { it.copy(confirmationMessage = "") }
        viewModelScope.launch {
            setLoading(this@RatePlansViewModel, true)
            // On success only ratePlans is replaced; on failure the old list stays and error gets
            // the message.
            when (val resource = remoteSource.getRatePlans()) {
                is ApiSuccess -> {
                    uiState.update {
                        it.copy(ratePlans = resource.data.ratePlans)
                    }
                }

                is ApiResult.Error -> {
                    uiState.update {
                        it.copy(error = resource.message)
                    }
                }
            }
            setLoading(this@RatePlansViewModel, false)
        }
    }


    fun onEvent(event: RatePlansComponent) {
        when (event) {
            is ChangeRatePlan -> {
                uiState.update { it.copy(confirmationMessage = "") }
                viewModelScope.launch {
                    setLoading(this@RatePlansViewModel, true)
                    when (val resource = remoteSource.changeRatePlan(event.code)) {
                        is ApiSuccess -> {
                            // Reloads the list so it shows the plan's new status.
                            // The reload clears loading itself once the list has arrived.
                            getRatePlans()
                            return@launch
                        }

                        is ApiResult.Error -> {
                            uiState.update { it.copy(error = resource.message) }
                        }
                    }
                    // Reached only on failure, because a success returns after it starts the
                    // reload.
                    setLoading(this@RatePlansViewModel, false)
                }
            }

            is RemoveRatePlan -> {
                uiState.update { it.copy(confirmationMessage = "") }
                viewModelScope.launch {
                    setLoading(this@RatePlansViewModel, true)
                    when (val resource = remoteSource.removeRatePlan(event.code)) {
                        is ApiSuccess -> {
                            // As after a change, the reload clears loading itself.
                            getRatePlans()
                            return@launch
                        }

                        is ApiResult.Error -> {
                            uiState.update { it.copy(error = resource.message) }
                        }
                    }
                    setLoading(this@RatePlansViewModel, false)
                }
            }

            is OpenConfirmationDialog -> {
                val ratePlan = event.ratePlan
                // Only the exact status "active" gets the deactivate wording; any other status,
                // including one that differs only in case, gets the enable wording.
                if (ratePlan.status == "active") {
                    uiState.update {
                        it.copy(confirmationMessage = "Are you sure you would like to deactivate ${ratePlan.name} rate plan ?")
                    }
                } else {
                    uiState.update {
                        it.copy(confirmationMessage = "Are you sure you would like to enable the ${ratePlan.name} rate plan ?")
                    }
                }
            }

            // Clears the prompt text without any server call.
            RatePlansSingletons.primary -> {
                uiState.update { it.copy(confirmationMessage = "") }
            }

            // This branch and the next each wipe one field, error and then message, and leave the
            // rest of the state as it is.
            RatePlansSingletons.secondary -> {
                uiState.update { it.copy(error = "") }
            }

            RatePlansSingletons.tertiary -> {
                uiState.update { it.copy(message = "") }
            }

            // Runs the full fetch again, which also clears the prompt and sets loading on and then
            // off.
            RatePlansSingletons.quaternary -> {
                getRatePlans()
            }
        }

    }
}
