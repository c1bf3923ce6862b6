/*
 * Click handler that forwards the CONFIRM action to the event sink when invoked.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

private class ETicketingScreenConfirmClick(private val event: (ETicketingAction) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        event.invoke(
            ETicketingActions.CONFIRM
        )
    }
}
