package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState

// The registration screen under the name the nav graph calls it by (its body is CreateGroup).
@Composable
fun createGroup(navController: NavHostController?, state: RegisterGroupState, onEvent: (CreateGroupEvent) -> Unit) =
	CreateGroup(navController, state, onEvent)
