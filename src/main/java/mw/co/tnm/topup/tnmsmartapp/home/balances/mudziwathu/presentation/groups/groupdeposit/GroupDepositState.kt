/*
 * Holds the whole group deposit screen state as an immutable value; the collectors here change it
 * with copy inside uiState.update. amountError and referenceText default to empty, so constructors
 * may omit them.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.receipt.MudziwathuReceipt

data class GroupDepositState(
    val amount: String,
    val amountDescription: String,
    val groupName: String,
    val groupCode: String,
    val mpambaPin: String,
    val mpambaBalance: String,
    val mpambaBalanceError: String,
    val isLoading: Boolean,
    val errorMessage: String,
    val successMessage: String,
    val receipt: MudziwathuReceipt,
    val amountError: String = "",
    val referenceText: String = ""
)
