/*
 * Draws one role inside a member's role dropdown as a centred, clickable label. A click sends
 * SetRole through SetRoleClick, with the role's name and cpsCode, for the member that owns the
 * dropdown. The Role type is reached through a private alias at the end of the file.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.MemberRecord
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent

/**
 * Renders one selectable role of the role list; clicking it assigns the role to [memberRecord].
 */
@Composable
internal fun RoleLazyItem(
    items: SnapshotStateList<Role>,
    index: Int,
    event: (CreateGroupEvent) -> Unit,
    memberRecord: MemberRecord
) {
    val role = items[index]
    // clickable is applied after padding, so the 15 dp above and below the label is outside the
    // touch area and ripple.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 15.dp)
            .clickable(
                onClick = SetRoleClick(
                    event = event,
                    memberRecord = memberRecord,
                    role = role
                )
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only the role name is shown. The cpsCode is sent on click but never displayed.
        Text(
            text = role.name,
            style = MaterialTheme.typography.labelSmall.copy(
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

/**
 * Points this file's Role name at the groupmemberroles model without an import.
 */
private typealias Role = mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmemberroles.Role
