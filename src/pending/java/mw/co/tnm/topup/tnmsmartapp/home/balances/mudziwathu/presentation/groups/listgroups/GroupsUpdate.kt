/*
 * Callable object that runs the Groups screen again with the controller, state, event callback and
 * pin it captured.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController

internal class GroupsUpdate(
    private val navHostController: NavHostController?,
    private val state: GroupListState,
    private val events: (ListGroupsItem)->Unit,
    private val pin: String?,
    private val `$changed`: Int,
    private val `$default`: Int,
): @Composable() (Composer?, Int)->Unit{
    @Composable
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
            // Only the Composer argument is forwarded and the Int argument is dropped; `$changed`
            // always gets its lowest bit set, so 0b0100 becomes 0b0101.
            Groups(
                    navHostController = navHostController,
                    state = state,
                    events = events,
                    pin = pin,
                    `$composer` = p1,
                    `$changed` = `$changed` or 0b0001,
                    `$default` = `$default`
            )
    }

}
