/*
 * Sends an Initialize event built from the group code, the transfer flag and the pin's current
 * value, and does nothing when the group code is null.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import androidx.compose.runtime.State

internal fun initializeSendMoney(
    groupCode: String?,
    event: (SendMoneyEvent) -> Unit,
    isMemberTransfer: Boolean,
    pin: State<String>,
) {
    if (groupCode != null) {
        // pin.value is read at call time, so a later change to the pin does not update an event
        // that has already been sent.
        event(Initialize(groupCode, isMemberTransfer, pin.value))
    }
}
