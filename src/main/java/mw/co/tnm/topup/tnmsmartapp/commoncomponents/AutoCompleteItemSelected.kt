package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.runtime.MutableState

// Forwards the typed text and keeps the suggestion list open.
internal class AutoCompleteItemSelected(
    private val onSelect: (String) -> Unit,
    private val expanded: MutableState<Boolean>
) : (String) -> Unit {
    /**
     * Sets true after forwarding, so the list reopens even after a row pick has closed it.
     */
    override fun invoke(item: String) {
        onSelect(item)
        expanded.value = true
    }
}
