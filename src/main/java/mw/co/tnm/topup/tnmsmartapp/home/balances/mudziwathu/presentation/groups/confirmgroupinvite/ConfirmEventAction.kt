/*
 * Zero-argument action that dispatches ConfirmGroupInviteEventObject.Instance through event every
 * time it is invoked.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite

class ConfirmEventAction(
    private val event: (Any) -> Unit
): Function0<Unit> {
    override fun invoke() {
        event(ConfirmGroupInviteEventObject.Instance)
    }
}
