package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

// Captures the measured size of the anchor text field so the suggestion
// popup can match its width.
internal class AutoCompleteSizeListener(
    private val textFieldSize: MutableState<Size>
) : (LayoutCoordinates) -> Unit {
    /**
     * AutoCompleteDropdown reads this same value to set its card width, so it follows the field's
     * latest measured size.
     */
    override fun invoke(coordinates: LayoutCoordinates) {
        textFieldSize.value = coordinates.size.toSize()
    }
}
