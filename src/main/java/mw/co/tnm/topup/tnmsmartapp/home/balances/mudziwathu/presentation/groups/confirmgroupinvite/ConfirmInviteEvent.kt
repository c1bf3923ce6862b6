/*
 * Carries the pin and invite code for one confirm request; toString prints both fields under a
 * short name.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite

data class ConfirmInviteEvent(
    val pin: String,
    val code: String
): ConfirmGroupInviteEvent {
    override fun toString(): String = "ConfirmInvite(pin=$pin, code=$code)"
}
