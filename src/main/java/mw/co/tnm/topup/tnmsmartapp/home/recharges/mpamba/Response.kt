package mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba

/**
 * The outcome of an Mpamba recharge as the result dialog shows it: its status is the title and the
 * server's message the body.
 */
data class Response(val message: String, val status: String)
