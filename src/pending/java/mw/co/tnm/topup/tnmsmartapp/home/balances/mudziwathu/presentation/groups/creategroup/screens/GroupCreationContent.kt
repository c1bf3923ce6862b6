/*
 * Chooses the composable for one wizard step from its GroupCreationScreens value and draws it
 * inside a replaceable group. Each branch opens a group with its own key, and the single
 * endReplaceableGroup after the when closes it, so every path must open exactly one group; that
 * includes the else branch, which draws nothing. The caller's dirty flags are masked and combined
 * with fixed bits before being passed to each step.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.runtime.Composer
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function3
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupAction
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.GroupCreationScreens
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState

internal class GroupCreationContent(
  private val state: RegisterGroupState,
  private val focusManager: FocusManager,
  private val event: (CreateGroupAction) -> Unit,
  private val navHostController: NavHostController?,
  private val dirty: Int,
) : Function3<GroupCreationScreens, Composer, Int, Unit> {
  override fun invoke(
    screen: GroupCreationScreens,
    composer: Composer,
    p2: Int,
  ) {
    // Skip recomposition when the screen argument is unchanged
    val changed = if (p2 and 14 == 0) p2 or (if (composer.changed(screen)) 4 else 2) else p2
    // changed gains 4 when the composer reports screen as changed and 2 otherwise, unless p2
    // already had a bit of 14 set. Drawing is skipped only when changed masked by 91 equals 18
    // while skipping; for example, p2 = 16 with an unchanged screen gives 18.
    if (changed and 91 == 18 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    when (screen) {
      GroupCreationScreens.GROUP_NAME -> {
        composer.startReplaceableGroup(-767867237)
        groupName(state, focusManager, event, composer, dirty and 896 or 72)
      }
      GroupCreationScreens.GROUP_MEMBERS -> {
        composer.startReplaceableGroup(-767867133)
        addMembersScreen(state, focusManager, event, navHostController, composer, dirty and 896 or 4168)
      }
      GroupCreationScreens.MEMBER_ROLES -> {
        composer.startReplaceableGroup(-767867004)
        addMemberRole(state, focusManager, event, navHostController, composer, dirty and 896 or 4168)
      }
      GroupCreationScreens.CONFIRM_GROUP -> {
        composer.startReplaceableGroup(-767866877)
        // The confirm step takes no focusManager. Its flags come from dirty shifted right by 3 and
        // masked with 112, then combined with 520.
        confirmGroupDetails(state, event, navHostController, composer, dirty shr 3 and 112 or 520)
      }
      else -> composer.startReplaceableGroup(-767866791)
    }
    composer.endReplaceableGroup()
  }
}
