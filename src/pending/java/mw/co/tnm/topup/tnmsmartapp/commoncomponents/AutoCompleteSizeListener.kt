package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.runtime.U
import androidx.compose.ui.layout.l_2
import com.google.android.gms.internal.mlkit_vision_common.x3_2
import e0.f_2

// Captures the measured size of the anchor text field so the suggestion
// popup can match its width.
internal class AutoCompleteSizeListener(
    private val textFieldSize: U
) : (l_2) -> Unit {
    /**
     * AutoCompleteDropdown reads this same value to set its card width, so it follows the field's
     * latest measured size.
     */
    override fun invoke(coordinates: l_2) {
        textFieldSize.value = f_2(
            x3_2.b(coordinates.G())
        )
    }
}
