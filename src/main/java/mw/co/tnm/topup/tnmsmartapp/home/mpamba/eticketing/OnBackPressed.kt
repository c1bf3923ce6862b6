/*
 * Back action that carries a callback; the screen sometimes passes empty ones.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

data class OnBackPressed(
    val onBackPressed: () -> Unit,
): ETicketingAction
