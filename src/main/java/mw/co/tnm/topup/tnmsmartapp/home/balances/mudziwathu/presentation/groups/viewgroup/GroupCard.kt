package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup

import androidx.compose.runtime.Composable

// The group's balance card under the name the transfer confirmation calls it by.
@Composable
fun Group(title: String, balanceLabel: String, balance: String, groupCode: String, codeLabel: String, description: String, showDescription: Boolean) =
	GroupBalanceCard(title, balanceLabel, balance, groupCode, codeLabel, description, showDescription)
