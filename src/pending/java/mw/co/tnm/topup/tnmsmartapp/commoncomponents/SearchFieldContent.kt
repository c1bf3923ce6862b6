/*
 * Stores one call's arguments so SearchField can be called again with them and the composer it is
 * handed.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.foundation.text.u_2
import androidx.compose.runtime.i_2
import androidx.compose.ui.o_2

// Recomposes SearchField with the captured arguments.
internal class SearchFieldContent(
    private val modifier: o_2,
    private val value: String,
    private val label: String,
    private val imeAction: Int,
    private val keyboardActions: u_2,
    private val onSearch: () -> Unit,
    private val onValueChange: (String) -> Unit,
    private val changed: Int,
    private val defaultMask: Int
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, recomposeChanged: Int) {
        // Arguments go in their captured order; only changed is altered, with its lowest bit set
        // (8 becomes 9), while defaultMask is passed unchanged.
        SearchField(
            modifier,
            value,
            label,
            imeAction,
            keyboardActions,
            onSearch,
            onValueChange,
            composer,
            changed or 0x1,
            defaultMask
        )
    }
}
