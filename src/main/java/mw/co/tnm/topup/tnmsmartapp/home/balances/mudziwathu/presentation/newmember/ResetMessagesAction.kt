/*
 * Sends NewMemberActionItem, clearing both messages; the error dialog uses it as its callback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

class ResetMessagesAction(private val event: (NewMemberAction) -> Unit): () -> Unit {
    override fun invoke() {
        event(NewMemberActionItem)
    }
}
