/*
 * Keyboard action handler that does nothing; the phone field uses it as its onNext handler.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

import androidx.compose.foundation.text.KeyboardActionScope

object NoOpTextFieldListener : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {

    }
}
