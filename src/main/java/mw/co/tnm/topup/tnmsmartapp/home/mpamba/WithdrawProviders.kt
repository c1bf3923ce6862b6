package mw.co.tnm.topup.tnmsmartapp.home.mpamba

/**
 * The cash-out providers the withdraw options offer, in the order of WithdrawOptionClickListener's
 * options: MASATA (a Mpamba agent, AGENT_WITHDRAW) first, then ABS_Z.
 */
enum class Bills { MASATA, ABS_Z }

/**
 * Opens the screen of the provider [bill] through WithdrawOptionClickListener. The title and the
 * description are the option's own texts, shown on the option itself.
 */
@Suppress("UNUSED_PARAMETER")
fun MpambaWithdrawActivity.startProvider(bill: Bills, titles: List<String>, descriptions: List<String>) =
    WithdrawOptionClickListener(this, bill.ordinal).onClick(window.decorView)
