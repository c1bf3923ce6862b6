package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositViewModel

@Composable
fun NavGraph(navHostController: NavHostController, pin: String?) {
    // One ViewModel from the current ViewModelStoreOwner, shared by the destinations below
    val model: GroupDepositViewModel = viewModel()
    val uiState by model.uiState.collectAsStateWithLifecycle()
    NavHost(navController = navHostController, startDestination = "mudziwathu") {
        // Balances screen
        addBalancesScreen(navHostController, pin = pin)

        // Manage Mudziwa Thu screen
        addManageMudziwaThuScreen(navHostController, pin = pin)

        // View Groups screen
        addViewGroupsScreen(navHostController, pin = pin)

        // Group info screen
        addGroupInfoScreen(navHostController, pin = pin)

        // Request Withdrawal screen
        addRequestWithdrawalScreen(navHostController, pin = pin)

        // View Group Status screen
        addGroupStatusScreen(navHostController, pin = pin)

        // Create New Group screen
        addCreateNewGroupScreen(navHostController, pin = pin)

        // Accept screen - Show accept dialog when arriving via deep link /accept/{groupId}
        composable(
            route = "/accept/{groupId}",
            arguments = listOf(navArgument("groupId"){ type = NavType.StringType }),
            deepLinks = listOf(navDeepLink { uriPattern = "tnmsmartapp://accept/{groupId}" })
        ) { backStackEntry ->
            val groupId = backStackEntry.arguments?.getString("groupId") ?: return@composable
            AcceptGroupDialog(
                groupId = groupId,
                amount = "",
                senderPhone = null,
                uiState = uiState,
                onAccept = {
                    model.acceptOffer(it, senderPhone = null)
                },
                onDecline = {
                    model.declineOffer(it)
                },
                onDismiss = { }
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
