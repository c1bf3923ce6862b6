/*
 * Action carrying a phone number string for the e-ticketing state.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

data class SetPhoneNumber(val number: String) : ETicketingAction
