/*
 * Click handler that first sends NAVIGATE_BACK to the event sink. It then opens ReceiptActivity
 * with an ACCOUNT_NAME extra.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

import android.content.Context
import android.content.Intent

import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity

private class ETicketingScreenReceiptClick(
    private val event: (ETicketingAction) -> Unit, private val context: Context
) : Function0<Unit> {
    override fun invoke() {
        event.invoke(ETicketingActions.NAVIGATE_BACK)

        val intent = Intent(context, ReceiptActivity::class.java)
        // The extra carries this literal text rather than a value taken from the ticketing state.
        intent.putExtra("ACCOUNT_NAME", "Account Name")
        context.startActivity(intent)
    }
}
