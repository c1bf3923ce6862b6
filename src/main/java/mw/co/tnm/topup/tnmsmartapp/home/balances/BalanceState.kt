/*
 * Screen state for a balance view: the Mpamba balance and status flags, refresh and loading flags,
 * messages and PIN. Its empty-string and false defaults make BalanceState() a blank starting
 * state, and @Keep stops code shrinking from removing or renaming it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances

import androidx.annotation.Keep

@Keep
data class BalanceState(
    val mpambaBalance: String = "",
    val isActiveOnMpamba: Boolean = false,
    val isOnMpamba: Boolean = false,
    val refreshing: Boolean = false,
    val message: String = "",
    val errorMessage: String = "",
    val isLoading: Boolean = false,
    val pin: String = "",
)
