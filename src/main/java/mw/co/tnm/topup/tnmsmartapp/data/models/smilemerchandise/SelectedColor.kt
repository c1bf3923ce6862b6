/*
 * Pairs a color option with its id and a selection flag.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise

import androidx.annotation.Keep

/**
 * The defaults allow a no-argument instance that starts unselected.
 */
@Keep
data class SelectedColor(
    val id: Int = 0,
    val isSelected: Boolean = false,
    val color: String = ""
)
