/*
 * Returns a function that takes a Composer and an integer and calls PhoneNumberScreen with the
 * captured event and state. It passes the captured changed value with its lowest bit set.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import androidx.compose.runtime.Composer
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingAction
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.ETicketingState

private fun PhoneNumberScreenUpdater(
    event: (ETicketingAction) -> Unit, state: ETicketingState, `$changed`: Int
) = fun(`$composer`: Composer?, `$force`: Int) {
    PhoneNumberScreen(event, state, `$composer`, `$changed`.or(1))
}
