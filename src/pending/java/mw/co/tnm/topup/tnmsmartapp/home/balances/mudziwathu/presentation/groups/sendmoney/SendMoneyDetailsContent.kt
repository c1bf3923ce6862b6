/*
 * Composable lambda that renders SendMoneyDetails with the title, navigation controller, state,
 * event callback and nullable group code given at construction.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

internal class SendMoneyDetailsContent(
    title: String,
    navHostController: NavHostController,
    state: SendMoneyState,
    event: (SendMoneyEvent) -> Unit,
    groupCode: String?,
    changed: Int
) : (Composer, Int) -> Unit {
    private val title = title
    private val navHostController = navHostController
    private val state = state
    private val event = event
    private val groupCode = groupCode
    private val changed = changed

    /**
     * Passes the stored changed value with its lowest bit set, so 2 becomes 3. The incoming flags
     * argument is not read.
     */
    override fun invoke(composer: Composer, flags: Int) {

        SendMoneyDetails(
            title,
            navHostController,
            state,
            event,
            groupCode,
            composer,
            (changed) or (1)
        )
    }

}
