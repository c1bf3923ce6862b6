package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.GroupCreationScreens
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState

internal class GroupCreationContent(
  private val state: RegisterGroupState,
  private val focusManager: FocusManager,
  private val event: (CreateGroupEvent) -> Unit,
  private val navHostController: NavHostController?,
) {
  val content: @Composable (GroupCreationScreens) -> Unit = { screen ->
    // One step at a time, chosen by the screen AnimatedContent hands in.
    when (screen) {
      GroupCreationScreens.GROUP_NAME -> {
        GroupName(state, focusManager, event)
      }
      GroupCreationScreens.GROUP_MEMBERS -> {
        AddMembersScreen(state, focusManager, event, navHostController)
      }
      GroupCreationScreens.MEMBER_ROLES -> {
        AddMemberRole(state, focusManager, event, navHostController)
      }
      GroupCreationScreens.CONFIRM_GROUP -> {
        ConfirmGroupDetails(state, event, navHostController)
      }
    }
  }
}
