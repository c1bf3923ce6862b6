/*
 * Loads bundle categories from the remote repository and exposes them, with any error text, as a
 * read-only state flow. A Load event fetches on the view model's scope and merges the result into
 * the current state. A Reset event clears the error, and any other event is ignored.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.bundlecategories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteBundleCategoryRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.combo.BundleCategoryEvent
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.combo.BundleCategoryEvents

class BundleCategoryViewModel(private val repository: RemoteBundleCategoryRepository) : ViewModel() {
    /**
     * Starts not loading, with empty strings and no categories. Each change goes through update,
     * which copies the latest state.
     */
    private val mutableState = MutableStateFlow(BundleCategoryState(false, "", "", emptyList()))
    val uiState = mutableState.asStateFlow()

    fun onEvent(event: BundleCategoryEvent) {
        if (event == BundleCategoryEvents.Load) {
            viewModelScope.launch {
                when (val result = repository.getBundleCategories()) {
                    is ApiError -> mutableState.update { it.copy(errorMessage = result.message) }
                    is Unauthorized -> mutableState.update { it.copy(errorMessage = result.message) }
                    is ApiSuccess -> {
                        val categoriesResponse = result.data
                        // Success replaces only categories, so an earlier errorMessage stays until
                        // Reset is sent.
                        mutableState.update { it.copy(categories = categoriesResponse.categories) }
                    }
                }
            }
        } else if (event == BundleCategoryEvents.Reset) {
            mutableState.update { it.copy(errorMessage = "") }
        }
    }
}
