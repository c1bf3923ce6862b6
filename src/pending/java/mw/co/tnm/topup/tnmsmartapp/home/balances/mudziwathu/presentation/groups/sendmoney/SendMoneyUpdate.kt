/*
 * Stores every argument of a SendMoney call so that the call can be run again later as a function
 * of a Composer and an Int.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.z_2

import kotlin.jvm.functions.Function2

internal class SendMoneyUpdate(
    private val navHostController: z_2,
    private val isMemberTransfer: Boolean,
    private val state: SendMoneyState,
    private val event: (SendMoneyEvent) -> Unit,
    private val title: String,
    private val groupCode: String?,
    private val `$$changed`: Int,
    private val `$$default`: Int,
) : Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // Forwards $$changed with 1 set by bitwise or and $$default unchanged. The p2 given to
        // invoke is ignored.
        SendMoney(navHostController, isMemberTransfer, state, event, title, groupCode, p1, `$$changed` or 1, `$$default`)
    }
}
