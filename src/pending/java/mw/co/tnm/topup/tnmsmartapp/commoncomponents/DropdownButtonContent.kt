/*
 * Stores one call's arguments, including the list content and defaultMask, so DropdownButton can
 * be called again with them and a given composer.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.runtime.i_2
import androidx.compose.ui.o_2

// Recomposes DropdownButton with the captured arguments.
internal class DropdownButtonContent(
    private val modifier: o_2,
    private val value: String,
    private val expanded: Boolean,
    private val onclick: () -> Unit,
    private val isError: Boolean,
    private val list: (i_2, Int) -> Unit,
    private val changed: Int,
    private val defaultMask: Int
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, recomposeChanged: Int) {
        // Only changed gets its lowest bit set, e.g. 2 becomes 3; defaultMask passes through as
        // captured.
        DropdownButton(
            modifier,
            value,
            expanded,
            onclick,
            isError,
            list,
            composer,
            changed or 0x1,
            defaultMask
        )
    }
}
