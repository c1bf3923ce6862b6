/*
 * Renders the list part of the groups screen from GroupListState. It draws one GroupItem per group
 * in list order, each followed by a thin divider. It shows a centred notice only when the state
 * carries a success message and the group list is empty.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.listgroups

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Draws every group and the empty-list notice.
 */
internal class GroupsListBody(
    private val state: GroupListState,
    private val navHostController: NavHostController?,
){
    /**
     * Each index passed to GroupItem is that group's position in state.groupList, starting at 0.
     */
    val content: @Composable () -> Unit = {
            state.groupList.forEachIndexed { index, group ->
                    GroupItem(
                            navHostController = navHostController,
                            group = group,
                            index = index
                    )
                    // A divider follows every item, including the last one, so a list of 3 groups
                    // shows 3 dividers.
                    HorizontalDivider(
                            thickness = 0.3.dp,
                            color = AppColors.container
                    )
            }
            if (state.successMessage.isNotEmpty() && state.groupList.isEmpty() == true) {
                        // Reached only when successMessage is non-empty and groupList is empty; an
                        // empty list with an empty successMessage shows nothing at all.
                        Row(
                            modifier = Modifier.padding(10.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The notice text comes from the no_groups_message string resource,
                            // drawn at 15sp in the outline colour.
                            Text(
                                text = stringResource(R.string.no_groups_message)
                                , style = TextStyle(
                                    fontSize = 15.sp,
                                    color = AppColors.outline
                                )
                            )
                        }
            }
    }

}
