/*
 * Adapts a text-change callback so that each new string is wrapped in SetPhoneNumber and sent
 * through the event sink.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingAction
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.SetPhoneNumber

internal fun PhoneNumberChangeHandler(event: (ETicketingAction) -> Unit) = fun(it: String) {
    event(SetPhoneNumber(number = it))
}
