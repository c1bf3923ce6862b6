/*
 * Builds a no-argument click callback that, when invoked, sends the PROCEED action through the
 * supplied event sink.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingActions
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingAction

internal fun CancelClickHandler(event: (ETicketingAction) -> Unit) = fun() {
    event(ETicketingActions.PROCEED)
}
