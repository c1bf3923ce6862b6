/*
 * Suspend callback that ignores the coroutine scope it receives and sends two events in order:
 * first GroupDepositAction.First, then a GetMpambaBalance request carrying the PIN.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GetMpambaBalance
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositAction
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositEvent

class GroupDepositSubmitPinLambda(
    private val event: (GroupDepositEvent) -> Unit,
    private val pinState: State<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        event(GroupDepositAction.First)
        // pinState is read at call time rather than at construction, so the PIN sent is the one
        // held in the state when the callback runs.
        event(GetMpambaBalance(pinState.value))
    }
}
