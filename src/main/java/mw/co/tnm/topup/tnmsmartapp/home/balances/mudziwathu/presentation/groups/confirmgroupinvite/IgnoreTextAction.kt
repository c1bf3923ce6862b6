/*
 * Keyboard action handler that does nothing, so the IME action leaves the screen unchanged.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite

import androidx.compose.foundation.text.KeyboardActionScope

object IgnoreTextAction: Function1<KeyboardActionScope, Unit>{
    override fun invoke(p1: KeyboardActionScope) {}
}
