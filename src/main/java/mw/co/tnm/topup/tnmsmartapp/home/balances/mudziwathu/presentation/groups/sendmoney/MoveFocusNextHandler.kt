/*
 * Keyboard action callback that moves input focus to the next focusable element through the held
 * FocusManager. It ignores the action scope, so every action it is bound to moves focus the same
 * way.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

internal class MoveFocusNextHandler(
    focusManager: FocusManager
) : (KeyboardActionScope) -> Unit {
    private val focusManager = focusManager

    override fun invoke(scope: KeyboardActionScope) {
        focusManager.moveFocus(
            FocusDirection.Next
        )
    }

}
