/*
 * Holds the tab selection and the combo bundle tags as two state flows, and changes them only
 * through onEvent. A SelectTab event replaces the selection at once. A GetComboBundles event
 * fetches tags in a coroutine and then selects the first tag.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlin.Pair
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteGetBundlesRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.ComboBundleState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DynamicTabViewModel(private val repository: RemoteGetBundlesRepository): ViewModel() {
    /**
     * Starts at index 0 with no title until tags load or a tab is selected.
     */
    private val mutableState = MutableStateFlow(DynamicTabState(selectedTab = Pair(0, "")))
    val state = mutableState.asStateFlow()

    private  val mutableComboBundleState = MutableStateFlow(value = ComboBundleState())
    val comboBundleState = mutableComboBundleState.asStateFlow()

    fun onEvent(event: DynamicTabItem) {
        when (event) {
            is SelectTab -> mutableState.update { it.copy(selectedTab = event.selectedTab)}

            is GetComboBundles -> {
                viewModelScope.launch {
                    mutableState.update { it.copy(isLoading = true)}
                    // Only a success replaces bundleTags; error and unauthorized results leave the
                    // earlier tags as they were.
                    when (val result = repository.getBundles(event.slug)){
                        is ApiSuccess -> mutableComboBundleState.update {it.copy(bundleTags = result.data.bundles.tags)}
                        is ApiError -> {}
                        is Unauthorized -> {}
                    }
                    // Checks the stored tags, which may still hold an earlier fetch after a failed
                    // one. With tags A and B the selection becomes (0, A), which resets any
                    // earlier choice.
                    if (comboBundleState.value.bundleTags.isNotEmpty()){
                        mutableState.update { it.copy(selectedTab = Pair(0, comboBundleState.value.bundleTags[0].name))}
                    }
                    mutableState.update { it.copy(isLoading = false)}
                }

            }
        }
    }


}
