/*
 * Carries each new invite-code text from the field into the view model's state.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite

data class SetCodeEvent(
    val code: String
): ConfirmGroupInviteEvent {
    override fun toString(): String = "SetCode(code=$code)"
}
