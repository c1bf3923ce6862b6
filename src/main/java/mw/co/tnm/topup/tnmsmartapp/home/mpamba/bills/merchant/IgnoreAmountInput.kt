/*
 * Keyboard action handler for the amount field that does nothing when invoked.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import androidx.compose.foundation.text.KeyboardActionScope

internal object IgnoreAmountInput : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
    }
}
