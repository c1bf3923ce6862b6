package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.SetPin

/**
 * Forwards every edit of the PIN field as a SetPin. No length or digit check happens here.
 */
internal class OnPinChanged(
    private val event: Function1<GroupDepositEvent, Unit>
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        event(
            SetPin(it)
        )
    }
}
