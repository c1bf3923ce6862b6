/*
 * Pairs a size option with a selection flag, without an id.
 */
package mw.co.tnm.topup.tnmsmartapp.data.models.smilemerchandise

import androidx.annotation.Keep

/**
 * The defaults allow a no-argument instance that starts unselected.
 */
@Keep
data class SelectedSize(
    val isSelected: Boolean = false,
    val size: String = ""
)
