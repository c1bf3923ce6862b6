/*
 * Wraps each entered PIN string in SetPin and forwards it to the event sink.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingAction
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.SetPin

internal fun PinChangeHandler(event: (ETicketingAction) -> Unit) = fun(it: String) {
    event(SetPin(it))
}
