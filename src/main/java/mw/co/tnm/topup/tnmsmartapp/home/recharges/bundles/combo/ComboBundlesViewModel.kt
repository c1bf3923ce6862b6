/*
 * Loads combo bundle tags from the remote repository and exposes them as one read-only state flow.
 * Screen events pass through onEvent into getBundles, which raises isLoading around the repository
 * call. It then writes either the tags or an error message into the shared mutableState.
 * Dismissing an error resets the message to an empty string. Every write goes through
 * StateFlow.update, so each change copies the latest state and alters only its own fields.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Tag
import mw.co.tnm.topup.tnmsmartapp.data.remote.RemoteGetBundlesRepository
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

class ComboBundlesViewModel(
    val repository: RemoteGetBundlesRepository
) : ViewModel() {
    private val mutableState: MutableStateFlow<ComboBundleState> =
        MutableStateFlow(ComboBundleState())
    val state: StateFlow<ComboBundleState> = mutableState.asStateFlow()

    /**
     * Each callback type maps to one action; ErrorDismissed clears the error by writing an empty
     * errorMessage.
     */
    fun onEvent(event: ComboBundleCallbacks) {
        when (event) {
            is GetComboBundles -> getBundles(event.slug)
            is ErrorDismissed -> setBundleSlug("")
        }
    }

    fun getBundles(slug: String) {
        viewModelScope.launch {
            // Loading is raised before the suspending repository call so the screen can show
            // progress while it runs.
            setLoading(true)
            when (val resource = repository.getBundles(slug)) {
                is ApiSuccess -> {
                    mutableState.update { state ->
                        state.copy(
                            bundleTags = resource.data.bundles.tags
                        )
                    }
                    // Publish the tags one by one as they are added
                    val tags = ArrayList<Tag>()
                    // Adding to one list and republishing after each add exposes the tags step by
                    // step; for three tags, tags grows through sizes one, two and three while
                    // bundleTags already holds all three.
                    resource.data.bundles.tags.forEach {
                        tags.add(it)
                        mutableState.update { state ->
                            state.copy(
                                tags = tags
                            )
                        }
                    }
                }
                is Unauthorized -> {
                    // Unauthorized and ApiError are handled the same way, by surfacing the
                    // repository's message as errorMessage.
                    setBundleSlug(resource.message)
                }
                is ApiError -> {
                    setBundleSlug(resource.message)
                }
            }
            // This runs after every branch of the when, so the loading flag is cleared on success
            // and on error alike.
            setLoading(showProgress = false)
        }
    }

    companion object {

        /**
         * The helpers are declared as extensions inside the companion so they can reach the
         * private mutableState; each one copies the current state and changes one field.
         */
        private fun ComboBundlesViewModel.setLoading(showProgress: Boolean) {
            mutableState.update { state ->
                state.copy(
                    isLoading = showProgress
                )
            }
        }

        private fun ComboBundlesViewModel.setBundleSlug(errorMessage: String) {
            mutableState.update { state ->
                state.copy(
                    errorMessage = errorMessage
                )
            }
        }

    }
}
