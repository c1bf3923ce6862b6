/*
 * Holds the inputs of the send-money body and renders them when invoked with a Composer. It either
 * skips or crossfades on state.screen. The details screen calls sendMoneyDetails, the confirm
 * screen calls confirmSendingMoney, and any other value renders nothing. Each branch opens a
 * replace group with its own key, and one shared close after the when ends it, so every branch
 * must open exactly one group.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.navigation.z_2

import kotlin.jvm.functions.Function2

internal class SendMoneyBody(
    private val state: SendMoneyState,
    private val title: String,
    private val navHostController: z_2,
    private val event: (SendMoneyEvent) -> Unit,
    private val groupCode: String?,
    private val `$$dirty`: Int,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(current: Composer, p2: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((p2 and 11) != 2 || !current.skipping) {

            Crossfade(
                targetState = state.screen,
                label = "",
            ) { targetScreen ->
                when (targetScreen) {
                    Screen.SEND_MONEY_DETAILS -> {
                        currentComposer.startReplaceGroup(-1828581252)
                        sendMoneyDetails(
                            title = title,
                            navHostController = navHostController,
                            state = state,
                            event = event,
                            groupCode = groupCode,
                            composer = currentComposer,
                            `$$changed` = `$$dirty`.shr(12).and(14).or(576).or(`$$dirty`.and(
                                7168)).or(`$$dirty`.shr(3).and(57344)),
                        )
                    }
                    Screen.CONFIRM -> {
                        currentComposer.startReplaceGroup(-1828581150)
                        // With $$dirty = 0 this gives 72. Only the bits of $$dirty shr 3 that fall
                        // inside 896 are carried over.
                        confirmSendingMoney(navHostController= navHostController,state = state,event= event, composer = currentComposer, `$$changed` = `$$dirty`.shr(3).and(896).or(72))
                    }
                    else -> currentComposer.startReplaceGroup(-1828581084)
                }
                currentComposer.endReplaceGroup()
            }

        } else {
            // This reuses the earlier output without recomposing the crossfade.
            current.skipToGroupEnd()
        }
    }
}
