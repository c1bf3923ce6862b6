package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class SendMoneyBody(
    private val state: SendMoneyState,
    private val title: String,
    private val navHostController: NavHostController,
    private val event: (SendMoneyEvent) -> Unit,
    private val groupCode: String?,
) {
    val content: @Composable () -> Unit = {

            // Fades between screens whenever state.screen changes.
            Crossfade(
                targetState = state.screen,
                label = "",
            ) { targetScreen ->
                when (targetScreen) {
                    Screen.SEND_MONEY_DETAILS -> {
                        SendMoneyDetails(
                            title = title,
                            navHostController = navHostController,
                            state = state,
                            event = event,
                            groupCode = groupCode,
                        )
                    }
                    Screen.CONFIRM -> {
                        ConfirmSendingMoney(navHostController= navHostController,state = state,event= event)
                    }
                }
            }
    }
}
