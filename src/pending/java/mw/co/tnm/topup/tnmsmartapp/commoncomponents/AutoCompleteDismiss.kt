package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.runtime.U

// Closes the suggestion list.
internal class AutoCompleteDismiss(
    private val expanded: U
) : () -> Unit {
    /**
     * Sets false rather than toggling, so repeated calls leave the list closed.
     */
    override fun invoke() { expanded.value = false }
}
