/*
 * Composable lambda that renders ConfirmSendingMoney with the navigation controller, state and
 * callback given at construction.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

internal class ConfirmSendingMoneyContent(
    navHostController: NavHostController,
    state: SendMoneyState,
    event: (SendMoneyEvent) -> Unit,
    changed: Int
) : (Composer, Int) -> Unit {
    private val navHostController = navHostController
    private val state = state
    private val event = event
    private val changed = changed

    /**
     * Passes the stored changed value with its lowest bit set, so 4 becomes 5 and 5 stays 5. The
     * flags argument is ignored.
     */
    override fun invoke(composer: Composer, flags: Int) {

        ConfirmSendingMoney(
            navHostController,
            state,
            event,
            composer,
            (changed) or (1)
        )
    }
}
