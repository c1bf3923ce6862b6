/*
 * Immutable UI state for the merchandise screens: a loading flag, messages, and the fetched and
 * selected items, with defaults that give an empty, idle state.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise

import androidx.annotation.Keep
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Colour and size selections are Compose snapshot lists that can change in place, unlike the other
 * read-only fields, and copy() shares them between states.
 */
@Keep
data class SmileMerchandiseState(
    val isLoading : Boolean = false,
    val message: String="",
    val errorMessage: String="",
    val merchandise: List<Merchandise>  = listOf(),
    val selectedMerchandise:  List<Merchandise> = listOf(),
    val selectedColor: SnapshotStateList<SelectedColor> = SnapshotStateList(),
    val selectedSize: SnapshotStateList<SelectedSize> = SnapshotStateList()
)
