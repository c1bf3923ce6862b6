/*
 * Keyboard action for the deposit amount field that moves focus to the next focusable element when
 * the IME action fires; the scope is unused.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class GroupDepositClearFocusLambda(private val focusManager: FocusManager) : (KeyboardActionScope) -> Unit {
    override fun invoke(p1: KeyboardActionScope) {
        focusManager.moveFocus(FocusDirection.Next)
    }
}
