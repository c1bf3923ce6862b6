/*
 * Click handler that sends the DISMISS action to the event sink when invoked.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

private class ETicketingScreenETicketsClick(private val event: (ETicketingAction) -> Unit) :
    Function0<Unit> {
    override fun invoke() {
        event.invoke(
            ETicketingActions.DISMISS
        )
    }
}
