package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.filledButton
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.outlinedButton
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Lays out the group list above the create and join buttons, filling the available height.
 */
internal class GroupsActions(
    private val state: GroupListState,
    private val navHostController: NavHostController?,
): @Composable() (Composer?, Int)->Unit{
    @Composable
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        Column(
            modifier = Modifier.fillMaxHeight()
        ){
            Spacer(modifier = Modifier.height(20.dp))
            // weight(1f) gives the list all height left after the spacer and buttons, which keeps
            // both buttons at the bottom.
            MenuColumn(
                    modifier = Modifier.weight(1f),
                    content = GroupsListBody(
                            state = state,
                            navHostController = navHostController
                    ),
                    `$composer` = p1,
                    `$changed` = 48,
                    `$default` = 0
            )
            // Navigates to "group-register". The button is passed enabled = false and isLoading =
            // false.
            filledButton(
                    modifier = Modifier.fillMaxWidth().padding(
                            start = 10.dp,
                            top = 0.dp,
                            end = 10.dp,
                            bottom = 10.dp
                    ),
                    text = "Create a group",
                    containerColor = MaterialTheme.colorScheme.primary,
                    isLoading = false,
                    enabled = false,
                    `$composer` = p1,
                    onClick = CreateGroupClick(
                            navHostController = navHostController
                    ),
                    `$changed` = 54,
                    `$default` = 24
            )
            // Navigates to "confirm-group-invite". The button is passed the same enabled and
            // isLoading values as the create button.
            outlinedButton(
                    modifier = Modifier.fillMaxWidth().padding(
                            start = 10.dp,
                            top = 0.dp,
                            end = 10.dp,
                            bottom = 10.dp
                    ),
                    text = "Join Group",
                    containerColor = AppColors.primary,
                    isLoading = false,
                    enabled = false,
                    onClick = JoinGroupClick(
                            navHostController = navHostController
                    ),
                    `$composer` = p1,
                    `$changed` = 438,
                    `$default` = 24
            )
        }
    }

}
