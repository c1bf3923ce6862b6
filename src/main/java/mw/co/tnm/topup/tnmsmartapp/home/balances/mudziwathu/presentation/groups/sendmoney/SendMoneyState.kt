/*
 * Holds the whole send-money screen state in one immutable data class. Every field has a default,
 * so SendMoneyState() is the starting state: not loading, empty text fields and messages, no
 * members, member transfer on, an empty receipt, and the details screen.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import androidx.annotation.Keep

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.receipt.MudziwathuReceipt

@Keep
data class SendMoneyState(
    val isLoading: Boolean = false,
    val destination: String = "",
    val destinationAccountName: String = "",
    val screen: Screen = Screen.SEND_MONEY_DETAILS,
    val amount: String = "",
    val pin: String = "",
    val code: String = "",
    val members: List<String> = emptyList(),
    val isMemberTransfer: Boolean = true,
    val errorMessage: String = "",
    val successMessage: String = "",
    val receipt: MudziwathuReceipt = MudziwathuReceipt()
)
