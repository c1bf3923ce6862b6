package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

// The group screen under the name the nav graph calls it by (its body is Group).
@Composable
fun ViewGroupScreen(navController: NavHostController, backStackEntry: NavBackStackEntry, state: ViewGroupState, onEvent: (ViewGroupEvent) -> Unit) =
	Group(navController, backStackEntry, state, onEvent)
