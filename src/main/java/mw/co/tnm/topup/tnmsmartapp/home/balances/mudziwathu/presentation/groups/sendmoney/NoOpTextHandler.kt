/*
 * Keyboard action callback that does nothing, with one shared object serving every caller.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import androidx.compose.foundation.text.KeyboardActionScope

internal object NoOpTextHandler : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {

    }

}
