/*
 * Sets the shared expanded flag to false; repeated calls leave it false.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.runtime.MutableState

// Closes the suggestion list.
internal class AutoCompleteDismiss(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() { expanded.value = false }
}
