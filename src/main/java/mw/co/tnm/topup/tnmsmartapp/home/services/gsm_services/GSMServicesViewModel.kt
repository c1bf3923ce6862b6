/*
 * Holds the GSM services screen state and turns screen events into repository calls. All work runs
 * in viewModelScope. Each call raises isLoading, then writes either the returned list or the error
 * message into the single state flow exposed as uiState. A successful add or remove is followed by
 * a fresh fetch, and the list loads once when the view model is created.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.gsm_services

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteGSMServicesRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiResult
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess

class GSMServicesViewModel(private val api: RemoteGSMServicesRepository) : ViewModel() {

    private val state = MutableStateFlow(GSMServiceState(isLoading = false,
        error = "",
        message = "",
        services = listOf()))
    val uiState = state.asStateFlow()

    /**
     * Starts loading the list as soon as the view model is built, so the first state the screen
     * sees is already fetching.
     */
    init { getGsmServices() }

    fun onEvent(event: GsmServicesComponent) {
        when(event) {
            is AddGsmService -> {
                viewModelScope.launch {
                    setLoading(true)
                    // On success the list is fetched again instead of being edited locally. On
                    // failure only error changes, and the list stays as it was.
                    when(val result = api.addGsmService(code = event.code)) {
                        is ApiSuccess -> getGsmServices()
                        is ApiResult.Error -> state.update { it.copy(error = result.message) }
                    }
                    setLoading(false)
                }
            }
            is RemoveGsmService -> {
                viewModelScope.launch {
                    setLoading(true)
                    // Follows the same flow as add: a success triggers a re-fetch, and a failure
                    // only sets error.
                    when(val result = api.removeGsmService(id = event.id, code = event.code)) {
                        is ApiSuccess -> getGsmServices()
                        is ApiResult.Error -> state.update { it.copy(error = result.message) }
                    }
                    setLoading(false)
                }
            }
            GsmServicesSingletons.tertiary -> getGsmServices()
            // Clears the error text and leaves the list and the loading flag untouched.
            GsmServicesSingletons.primary -> state.update { it.copy(error = "") }
            GsmServicesSingletons.secondary -> state.update { it.copy(message = "") }
            else -> { /** DO NOTHING **/ }
        }
    }

    private fun setLoading(loading: Boolean) = state.update { it.copy(isLoading = loading) }

    fun getGsmServices() {
        viewModelScope.launch {
            setLoading(true)
            when(val result = api.getGsmServices()) {
                is ApiSuccess -> state.update { it.copy(services = result.data.services) }
                is ApiResult.Error -> state.update { it.copy(error = result.message) }
            }
            setLoading(false)
        }
    }

}
