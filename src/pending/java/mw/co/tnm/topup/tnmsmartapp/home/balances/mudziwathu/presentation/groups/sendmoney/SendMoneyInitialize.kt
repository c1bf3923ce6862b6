package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import androidx.compose.runtime.A0_2

internal fun initializeSendMoney(
    groupCode: String?,
    event: (SendMoneyEvent) -> Unit,
    isMemberTransfer: Boolean,
    pin: A0_2<String>,
) {
    // With no group code nothing is sent. The PIN is read when this runs, not when it is captured.
    if (groupCode != null) {
        event(InitializeAction(groupCode, pin.value, isMemberTransfer))
    }
}
