package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.foundation.text.KeyboardActionScope

// Receiver lambda for the auto-complete field that does nothing.
internal object AutoCompleteNoOpReceiver : (KeyboardActionScope) -> Unit {
    /**
     * Ignores its argument, so calling it any number of times has no effect.
     */
    override fun invoke(scope: KeyboardActionScope) = Unit
}
