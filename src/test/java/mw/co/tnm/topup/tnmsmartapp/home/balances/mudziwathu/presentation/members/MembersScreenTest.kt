package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmembers.Member
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmembers.Role
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The screen loads the members of the route's group, and the search keeps the members whose number
// or role name holds the text.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembersScreenTest {
	@get:Rule
	val rule = createAndroidComposeRule<ComponentActivity>()

	private fun show(search: String, events: MutableList<MemberOption>) {
		val members = mutableStateListOf(
			Member("0888000001", Role("CHAIR", "Chairperson")),
			Member("0888000002", Role("MEMBER", "Member")),
		)
		rule.setContent {
			val nav = rememberNavController()
			NavHost(nav, startDestination = "members/{group-code}/{member-cps-code}") {
				composable(
					"members/{group-code}/{member-cps-code}",
					arguments = listOf(
						navArgument("group-code") { type = NavType.StringType; defaultValue = "MW100" },
						navArgument("member-cps-code") { type = NavType.StringType; defaultValue = "CHAIR" },
					),
				) {
					MembersScreen(nav, GroupMembersState(members = members, searchString = search), { events.add(it) }, it)
				}
			}
		}
	}

	@Test
	fun loadsTheRoutesGroupAndFiltersByRoleName() {
		val events = mutableListOf<MemberOption>()
		show("Member", events)
		rule.onNodeWithText("0888000002").assertExists()
		rule.onNodeWithText("0888000001").assertDoesNotExist()
		assertEquals(GetGroupMembers("MW100", ""), events.first())
	}

}
