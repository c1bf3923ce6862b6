/*
 * Loads smile reward bundles once when the view model is created and publishes the result through
 * two state flows. One flow holds the reward tags, error text and refresh flag, and the other
 * holds the tab selection. The load runs in viewModelScope, so it is cancelled with the view
 * model.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.smilereward.SmileBundleResponse
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmileBundlesRemoteSource
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.SmileRewardState

class TabViewModel(val repository: SmileBundlesRemoteSource) : ViewModel() {
    val tabFlow: MutableStateFlow<TabState>
    val tab: StateFlow<TabState>
        get() = tabFlow.asStateFlow()

    val smileLoyaltyFlow: MutableStateFlow<SmileRewardState>
    val smileLoyaltyState: StateFlow<SmileRewardState>
        get() = smileLoyaltyFlow.asStateFlow()

    init {
        tabFlow = MutableStateFlow(TabState())
        smileLoyaltyFlow = MutableStateFlow(SmileRewardState())
        smileLoyaltyFlow.update { it.copy(errorMessage = "") }
        // Must come after both flows are assigned, since the launched coroutine updates them.
        getSmileBundles()
    }

    private fun getSmileBundles() {
        viewModelScope.launch {
            setLoading(true)
            val response = repository.getSmileBundles()
            if (response is ApiSuccess) {
                // The payload is cast to SmileBundleResponse and only its tags are copied in; the
                // other state fields keep their values.
                smileLoyaltyFlow.update { it.copy(bundleTags = (response.data as SmileBundleResponse).bundles.tags) }
            } else if (response is ApiError) {
                smileLoyaltyFlow.update { it.copy(errorMessage = response.message) }
            } else if (response is Unauthorized) {
                smileLoyaltyFlow.update { it.copy(errorMessage = response.message) }
            }
            // Select the first tag once tags are available
            if (!smileLoyaltyState.value.bundleTags.isEmpty()) {
                // Reads tags from the state just updated, so on an error path any tags already
                // held still drive the selection; for example, tags [A, B] give selectedTab (0,
                // A's name).
                tabFlow.update {
                    it.copy(selectedTab =
                        Pair(
                            0,
                            smileLoyaltyState.value.bundleTags.get(0).name
                        )
                    )
                }
            }
            // Reached after every branch, including a response that matches none of the three
            // types.
            setLoading(false)
        }
    }

    private fun setLoading(loading: Boolean) {
        smileLoyaltyFlow.update { it.copy(isRefreshing = loading) }
    }
}
