package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

// The send-money screen under the name the nav graph calls it by (its body is SendMoney).
@Composable
fun sendMoney(navController: NavHostController, isMemberTransfer: Boolean, state: SendMoneyState, onEvent: (SendMoneyEvent) -> Unit, title: String?, code: String?) =
	SendMoney(navController, isMemberTransfer, state, onEvent, title, code)
