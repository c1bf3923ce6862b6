package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing

// User Actions
data class BuyTicket(val createReceipt: () -> Unit) : ETicketingAction
