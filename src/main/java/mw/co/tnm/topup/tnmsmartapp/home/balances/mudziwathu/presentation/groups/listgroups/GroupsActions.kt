/*
 * Lays out the groups screen body: a 20dp gap at the top, then the group list taking all spare
 * height, then the create and join buttons held at the bottom. The list and both buttons share one
 * NavHostController, so a null controller turns every navigation tap into a no-op. State and
 * controller are captured at construction, so showing new state takes a new GroupsActions.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.filledButton
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.outlinedButton
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

internal class GroupsActions(
    private val state: GroupListState,
    private val navHostController: NavHostController?,
){
    /**
     * The Column fills the full height so that the weighted list below can claim whatever is left
     * after the spacer and the two buttons.
     */
    val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxHeight()
        ){
            Spacer(modifier = Modifier.height(20.dp))
            // weight(1f) gives the list all the leftover height, which pushes the buttons to the
            // bottom edge; a fresh GroupsListBody is built each time this content runs.
            MenuColumn(
                    modifier = Modifier.weight(1f),
                    content = GroupsListBody(
                            state = state,
                            navHostController = navHostController
                    ).content
            )
            // Navigates to "group-register".
            filledButton(
                    modifier = Modifier.fillMaxWidth().padding(
                            start = 10.dp,
                            top = 0.dp,
                            end = 10.dp,
                            bottom = 10.dp
                    ),
                    text = "Create a group",
                    color = MaterialTheme.colorScheme.primary,
                    onClick = CreateGroupClick(
                            navHostController = navHostController
                    )
            )
            // Navigates to "confirm-group-invite".
            outlinedButton(
                    modifier = Modifier.fillMaxWidth().padding(
                            start = 10.dp,
                            top = 0.dp,
                            end = 10.dp,
                            bottom = 10.dp
                    ),
                    text = "Join Group",
                    color = AppColors.primary,
                    onClick = JoinGroupClick(
                            navHostController = navHostController
                    )
            )
        }
    }

}
