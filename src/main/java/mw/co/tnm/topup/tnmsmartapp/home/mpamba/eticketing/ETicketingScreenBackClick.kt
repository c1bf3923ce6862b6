/*
 * Click handler that sends an OnBackPressed action, which wraps the given callback, to the event
 * sink.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

private class ETicketingScreenBackClick(
    private val onBackPressed: () -> Unit, private val event: (ETicketingAction) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        event.invoke(OnBackPressed(onBackPressed))
    }
}
