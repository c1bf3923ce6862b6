/*
 * Registers the mudziwathu screens on a NavGraphBuilder. Each route maps to one composable screen,
 * mostly paired with a Hilt view model whose state flow is collected with lifecycle awareness and
 * whose onEvent is handed down as the event callback. The group-deposit and confirm-deposit routes
 * instead share one GroupDepositViewModel and one State supplied by the caller, so the confirm
 * screen sees the same deposit state the deposit screen worked on. Path arguments such as group
 * codes travel in the route strings and are read either here or by the screens from their
 * back-stack entry.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.nav

import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit.ConfirmDeposit
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit.ConfirmDepositEvents
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite.ConfirmGroupInviteScreen
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite.ConfirmGroupInviteViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens.createGroup
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDeposit
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositState
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups.Groups
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups.ListGroupsViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney.SendMoneyViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney.sendMoney
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.ViewGroupScreen
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.ViewGroupViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members.GroupMembersViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members.MembersScreen
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember.AddMemberViewModel
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember.NewMemberScreen
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.statements.StatementsScreen

/**
 * Implements the (NavGraphBuilder) -> Unit function type, so an instance can be passed wherever a
 * NavHost builder lambda is expected. The constructor values are captured once and reused by every
 * route registered in invoke.
 */
internal class NavGraphBuilderBlock(
    private val navHostController: NavHostController,
    private val pin: String,
    private val dirty: Int,
    private val groupDepositViewModel: GroupDepositViewModel,
    private val groupDepositState: State<GroupDepositState>
) : (NavGraphBuilder) -> Unit {
    /**
     * Each composable call only registers a destination. Its content lambda runs later, when that
     * route is shown.
     */
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.composable(route = "mudziwathu") {
            // Inside a NavHost destination, hiltViewModel scopes the view model to this back-stack
            // entry. Recomposition and returning from a pushed screen reuse the same instance, and
            // popping the entry clears it.
            val groupsViewModel = hiltViewModel<ListGroupsViewModel>()
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // and the by delegate turns each new value into a recomposition.
            val groupListState by groupsViewModel.state.collectAsStateWithLifecycle()

            // Only the groups list receives the pin given to the builder.
            Groups(
                navHostController = navHostController,
                state = groupListState,
                events = groupsViewModel::onEvent,
                pin = pin
            )
        }

        navGraphBuilder.composable(route = "group-register") {
            val createGroupViewModel = hiltViewModel<RegisterGroupViewModel>()
            val createGroupState by createGroupViewModel.stateHolder.collectAsStateWithLifecycle()

            createGroup(
                navController = navHostController,
                state = createGroupState,
                onEvent = createGroupViewModel::onEvent
            )
        }

        navGraphBuilder.composable(
            route = "group/{group-name}/{group-code}",
            arguments = listOf(
                navArgument("group-name") {
                    // Both segments are nullable strings defaulting to empty, so code reading them
                    // must handle null as well as blank values.
                    type = NavType.StringType
                    defaultValue = ""
                    nullable = true
                },
                navArgument("group-code") {
                    type = NavType.StringType
                    defaultValue = ""
                    nullable = true
                }
            )
        ) {
            val viewGroupViewModel = hiltViewModel<ViewGroupViewModel>()
            val viewGroupState by viewGroupViewModel.state.collectAsStateWithLifecycle()

            // The screen receives the back-stack entry itself and reads group-name and group-code
            // from it.
            ViewGroupScreen(
                navController = navHostController,
                backStackEntry = it,
                state = viewGroupState,
                onEvent = viewGroupViewModel::onEvent
            )
        }

        navGraphBuilder.composable(
            route = "group-deposit/{group-code}",
            arguments = listOf(
                navArgument("group-code") {
                    type = NavType.StringType
                    defaultValue = ""
                    nullable = true
                },
            )
        ) {
            // This is null when the arguments bundle is absent or the argument holds null. For
            // example, navigating to group-deposit/G1 gives G1.
            val groupCode = it.arguments?.getString("group-code")

            // Reading groupDepositState.value here subscribes this destination to the shared
            // state. It then recomposes whenever the caller's deposit state changes, without
            // collecting a flow locally.
            GroupDeposit(
                navHostController = navHostController,
                state = groupDepositState.value,
                event = groupDepositViewModel::onEvent,
                groupCode = groupCode
            )
        }

        navGraphBuilder.composable(route = "confirm-deposit") {
            // Takes no route arguments and relies only on the shared deposit view model and state,
            // so it shows whatever that state holds when the route is opened.
            ConfirmDeposit(
                navHostController = navHostController,
                state = groupDepositState.value,
                event = ConfirmDepositEvents(groupDepositViewModel, groupDepositState, LocalContext.current, navHostController)
            )
        }

        navGraphBuilder.composable(
            route = "send-money/{is-member-transfer}/{title}/{code}",
            arguments = listOf(
                navArgument("is-member-transfer") {
                    // The argument type is inferred from the false default as a boolean. title and
                    // code have no default, so the route must supply them.
                    defaultValue = false
                },
                navArgument("title") {},
                navArgument("code") {}
            )
        ) {
            val sendMoneyViewModel = hiltViewModel<SendMoneyViewModel>()
            val sendMoneyState by sendMoneyViewModel.state.collectAsStateWithLifecycle()

            // The true fallback applies only when the bundle itself is null; otherwise the parsed
            // path value is used. For example, send-money/false/T/C gives false.
            val isMemberTransfer = it.arguments?.getBoolean("is-member-transfer") ?: true
            val title = it.arguments?.getString("title")
            val code = it.arguments?.getString("code")

            sendMoney(
                navController = navHostController,
                isMemberTransfer = isMemberTransfer,
                state = sendMoneyState,
                onEvent = sendMoneyViewModel::onEvent,
                title = title,
                code = code
            )
        }

        navGraphBuilder.composable(
            route = "confirm-send-money/{amount}/{description}/{name}/{destination}",
        ) {
        }

        // Both codes stay in the back-stack entry, which is handed whole to MembersScreen instead
        // of being read here.
        navGraphBuilder.composable(
            route = "members/{group-code}/{member-cps-code}",
            arguments = listOf(
                navArgument("group-code") {
                    type = NavType.StringType
                    defaultValue = ""
                    nullable = true
                },
                navArgument("member-cps-code") {
                    type = NavType.StringType
                    defaultValue = ""
                    nullable = true
                }
            )
        ) {
            val groupMembersViewModel = hiltViewModel<GroupMembersViewModel>()
            val groupMembersState by groupMembersViewModel.state.collectAsStateWithLifecycle()

            MembersScreen(
                navHostController = navHostController,
                state = groupMembersState,
                events = groupMembersViewModel::onEvent,
                arguments = it
            )
        }

        // Follows the same pattern as members: the entry is handed to NewMemberScreen, which reads
        // group-code itself.
        navGraphBuilder.composable(
            route = "new-member/{group-code}",
            arguments = listOf(
                navArgument("group-code") {
                    type = NavType.StringType
                    defaultValue = ""
                    nullable = true
                }
            )
        ) {
            val addMemberViewModel = hiltViewModel<AddMemberViewModel>()
            val addMemberState by addMemberViewModel.state.collectAsStateWithLifecycle()

            NewMemberScreen(
                navHostController = navHostController,
                state = addMemberState,
                event = addMemberViewModel::onEvent,
                arguments = it
            )
        }

        // Statements gets no view model or state here, only the nav controller.
        navGraphBuilder.composable(route = "statements") {
            StatementsScreen(navHostController = navHostController)
        }

        // Takes no route arguments, so its data comes entirely from the Hilt view model scoped to
        // this entry.
        navGraphBuilder.composable(route = "confirm-group-invite") {
            val confirmGroupInviteViewModel = hiltViewModel<ConfirmGroupInviteViewModel>()
            val state by confirmGroupInviteViewModel.state.collectAsStateWithLifecycle()

            ConfirmGroupInviteScreen(
                navController = navHostController,
                state = state,
                onAction = confirmGroupInviteViewModel::onEvent,
            )
        }
    }
}
