/*
 * Holds the merchandise redemption screen state in one MutableStateFlow and turns
 * MerchandiseOption events into changes to it. The fetch event loads the catalogue from the remote
 * source. Selecting an item copies the matching entries into selectedMerchandise. The colour and
 * size events then build their option lists from the first selected item, so an item must be
 * selected before they are sent. Choice events only flip isSelected on entries already in those
 * lists.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SelectedColor
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SelectedSize
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SmileMerchandiseResponse
import mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise.SmileMerchandiseState
import mw.co.tnm.topup.tnmsmartapp.data.remote.SmileMerchandiseRemoteSource
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized

class SmileMerchandiseViewModel(
    val repository: SmileMerchandiseRemoteSource
) : ViewModel() {

    /**
     * Only this view model writes here, and the UI reads it through the read-only stateFlow.
     */
    val state = MutableStateFlow(SmileMerchandiseState())
    val stateFlow: StateFlow<SmileMerchandiseState> = state.asStateFlow()

    fun onEvent(event: MerchandiseOption) {
        when (event) {
            // This starts the asynchronous load, and the result lands in state later.
            MerchandiseActionItem.merchandiseOptionSecond -> getMerchandise()

            // This clears both feedback texts to empty strings and leaves all other fields as they
            // are.
            MerchandiseActionItem.merchandiseOptionFirst -> {
                state.update {
                    it.copy(message = "", errorMessage = "")
                }
            }

            is SelectMerch -> {
                state.update { current ->
                    // keep only the merchandise whose id matches the chosen one
                    val selectedMerch = stateFlow.value.merchandise.filter {
                        // The id is turned into a string to match merchID, so an id of 7 matches
                        // "7". An unknown id leaves selectedMerchandise empty.
                        it.id.toString() == event.merchID
                    }
                    current.copy(selectedMerchandise = selectedMerch)
                }
            }

            is SetMerchColors -> {
                // Colour ids are positions starting from 1, so ["Red","Blue"] becomes ids 1 and 2.
                // An empty selection throws here.
                val selectedMerch =
                    stateFlow.value.selectedMerchandise[0].colors.mapIndexed { index, s ->
                        SelectedColor(id = index + 1, color = s)
                    }
                // Replaces whatever the list already holds with this item's full set.
                state.value.selectedColor.clear()
                // This edits the list held by the current state in place, and no new state value
                // is sent through the flow.
                state.value.selectedColor.addAll(selectedMerch)
            }

            MerchandiseActionItem.merchandiseOptionThird -> {
                val selectedMerch = stateFlow.value.selectedMerchandise[0]

                val sizes = mutableStateListOf<SelectedSize>()

                // The sizes are split on commas without trimming, so "S, M" gives "S" and " M". An
                // empty string gives one empty size.
                selectedMerch.size.split(",").forEach { size ->
                    sizes.add(SelectedSize(size = size))
                }
                state.value.selectedSize.clear()
                state.value.selectedSize.addAll(sizes)
            }

            is SelectMerchSize -> {
                val selected = state.value.selectedSize
                // Every entry equal to event.size becomes selected and all the others are cleared,
                // so an earlier choice is dropped.
                val sizes = selected.map { size ->
                    if (size == event.size)
                        SelectedSize(true, size.size)
                    else
                        SelectedSize(false, size.size)
                }
                state.value.selectedSize.clear()
                state.value.selectedSize.addAll(sizes)
            }

            is SelectMerchColor -> {
                val selected = state.value.selectedColor
                // The id and colour of each entry are kept and only isSelected changes, based on
                // equality with event.color.
                val colors = selected.map { selectedColor ->
                    if (selectedColor == event.color)
                        SelectedColor(id = selectedColor.id, isSelected = true, color = selectedColor.color)
                    else
                        SelectedColor(id = selectedColor.id, isSelected = false, color = selectedColor.color)
                }
                state.value.selectedColor.clear()
                state.value.selectedColor.addAll(colors)
            }

            else -> {}
        }
    }

    private fun getMerchandise() {
        viewModelScope.launch {
            // The loading flag is set before the network call, so the UI can show progress while
            // it waits.
            state.update {
                it.copy(isLoading = true)
            }

            when (val response = repository.getMerchandise()) {
                is ApiError ->
                    state.update {
                        // Both failure kinds copy the response message into errorMessage and leave
                        // the merchandise list unchanged.
                        it.copy(errorMessage = response.message)
                    }

                is Unauthorized ->
                    state.update {
                        it.copy(errorMessage = response.message)
                    }

                is ApiSuccess ->
                    state.update {
                        // This assumes a successful payload is a SmileMerchandiseResponse, and a
                        // different type would throw at the cast.
                        it.copy(merchandise = (response.data as SmileMerchandiseResponse).merchandises)
                    }
            }
            // This runs after every branch, so loading always ends once a response of any kind has
            // been handled.
            state.update { it.copy(isLoading = false) }
        }
    }
}
