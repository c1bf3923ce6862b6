package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

// The invite screen under the name the nav graph calls it by (its body is ConfirmGroupInvite).
@Composable
fun ConfirmGroupInviteScreen(navController: NavHostController, state: ConfirmGroupInviteState, onAction: (ConfirmGroupInviteEvent) -> Unit) =
	ConfirmGroupInvite(navController, state, onAction)
