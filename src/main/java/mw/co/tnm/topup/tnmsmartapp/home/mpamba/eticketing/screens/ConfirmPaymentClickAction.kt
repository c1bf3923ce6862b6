/*
 * Builds a click callback that sends a BuyTicket action. The action carries a receipt-opening
 * callback bound to the given Context.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import android.content.Context
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.BuyTicket
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingAction

internal fun ConfirmPaymentClickAction(
    event: (ETicketingAction) -> Unit, context: Context
) = fun() {
    event(
        BuyTicket(
            OpenReceiptAction(context)
        )
    )
}
