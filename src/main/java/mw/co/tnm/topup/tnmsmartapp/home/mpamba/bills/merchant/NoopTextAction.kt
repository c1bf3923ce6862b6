/*
 * Keyboard action that does nothing, for fields that require an action callback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import androidx.compose.foundation.text.KeyboardActionScope

object NoopTextAction : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {}
}
