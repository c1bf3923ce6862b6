/*
 * Builds the feature's navigation host, which starts at the "mudziwathu" route. A
 * GroupDepositViewModel is obtained once and its uiState is collected with lifecycle awareness.
 * Both go to NavGraphBuilderBlock, together with the controller and the PIN, and the block it
 * returns adds its destinations to this graph. Three more routes follow: an invite-accept dialog
 * that can also be opened by deep link and sends accept and dismiss actions to a
 * ConfirmGroupInviteViewModel, and two privacy policy screens. A null PIN becomes an empty string
 * wherever it is passed on.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.nav

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite.ConfirmGroupInviteEventObject
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite.ConfirmGroupInviteViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite.ConfirmInviteEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositViewModel

@Composable
fun NavGraph(navHostController: NavHostController, pin: String?) {
    // One ViewModel from the current ViewModelStoreOwner, shared by the destinations below
    val model: GroupDepositViewModel = viewModel()
    // The State holder itself is passed on, not its current value, so screens that read it see
    // each new uiState.
    val uiStateHolder = model.uiState.collectAsStateWithLifecycle()
    NavHost(navController = navHostController, startDestination = "mudziwathu") {
        // The returned block runs against this builder, so its destinations join the same graph as
        // the routes below.
        NavGraphBuilderBlock(navHostController, pin ?: "", 0, model, uiStateHolder)(this)

        // Accept screen - Show accept dialog when arriving via deep link /accept/{groupId}
        composable(
            route = "/accept/{groupId}",
            arguments = listOf(navArgument("groupId"){ type = NavType.StringType }),
            deepLinks = listOf(navDeepLink { uriPattern = "tnmsmartapp://accept/{groupId}" })
        ) { backStackEntry ->
            val groupId = backStackEntry.arguments?.getString("groupId") ?: return@composable
            // This runs only when groupId was present, and the model is scoped to this
            // destination's back-stack entry.
            val invite = hiltViewModel<ConfirmGroupInviteViewModel>()
            AcceptGroupDialog(
                groupId = groupId,
                amount = "",
                senderPhone = null,
                uiState = invite.state.collectAsStateWithLifecycle().value,
                onAccept = {
                    invite.onEvent(ConfirmInviteEvent(pin ?: "", it))
                },
                onDecline = {
                    navHostController.popBackStack()
                },
                onDismiss = { invite.onEvent(ConfirmGroupInviteEventObject.Instance) }
            )
        }

        // Add Signup privacy policy screen
        composable(route = Screen.AddGroupSignUpPrivacyPolicy.route) {
            AddGroupSignUpPrivacyPolicy(
                navHostController = navHostController
            )
        }

        // Withdraw privacy policy screen
        composable(route = Screen.WithdrawPrivacyPolicy.route) {
            WithdrawPrivacyPolicy(
                navHostController = navHostController
            )
        }
    }
}
