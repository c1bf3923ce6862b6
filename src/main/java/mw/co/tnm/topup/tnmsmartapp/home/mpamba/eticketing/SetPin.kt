/*
 * Action carrying a PIN string for the e-ticketing state.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

data class SetPin(val pin: String) : ETicketingAction
