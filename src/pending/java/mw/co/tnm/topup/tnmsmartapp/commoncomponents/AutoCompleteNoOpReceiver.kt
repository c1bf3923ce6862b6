package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.foundation.text.t_2

// Receiver lambda for the auto-complete field that does nothing.
internal object AutoCompleteNoOpReceiver : (t_2) -> Unit {
    /**
     * Ignores its argument, so calling it any number of times has no effect.
     */
    override fun invoke(scope: t_2) = Unit
}
