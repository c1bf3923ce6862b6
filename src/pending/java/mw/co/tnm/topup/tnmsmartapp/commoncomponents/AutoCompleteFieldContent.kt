/*
 * Stores one call's arguments so AutoCompleteField can be called again with them and a composer.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.runtime.i_2

// Recomposes AutoCompleteField with the captured arguments.
internal class AutoCompleteFieldContent(
    private val options: List<String>,
    private val label: String,
    private val selected: String,
    private val onSelect: (String) -> Unit,
    private val changed: Int
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, recomposeChanged: Int) {
        // Sets the lowest bit of changed: 4 becomes 5, and 5 stays 5.
        AutoCompleteField(options, label, selected, onSelect, composer, changed or 0x1)
    }
}
