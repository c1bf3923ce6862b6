/*
 * Renders one entry of the member role list: a bold heading built from the member's id, the phone
 * number row, and a role dropdown. The dropdown's selected text, open state and error flag are all
 * read from the MemberRecord. Clicking the dropdown sends ToggleExpanded, and picking a role
 * inside it sends SetRole for the same record, so what is shown always reflects the record passed
 * in.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.MemberRecord
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Renders one group member with its phone number and a dropdown to choose the member's role.
 */
@Composable
internal fun MemberLazyItem(
    items: SnapshotStateList<MemberRecord>,
    index: Int,
    context: Context,
    event: (CreateGroupEvent) -> Unit,
    state: RegisterGroupState
) {
    // Read by index from the same records list whose size set the item count in MemberListContent.
    val memberRecord = items[index]
    Column(modifier = Modifier.fillMaxWidth()) {
        // The id is passed as a format argument to the string resource, so that resource must take
        // one argument.
        val text = context.getString(R.string.member, memberRecord.id)

        Text(
            text = text,
            style = TextStyle(
                color = AppColors.White80,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        )
        Spacer(modifier = Modifier.height(5.dp))

        // label shown in front of the member's phone number
        MemberItem(
            text1 = stringResource(id = R.string.phone_number),
            text2 = memberRecord.phoneNumber
        )

        // isError is true whenever roleErrorMessage is non-empty. The message text itself is not
        // displayed here.
        mw.co.tnm.topup.tnmsmartapp.commoncomponents.expandableDropdown(
            selectedText = memberRecord.role,
            expanded = memberRecord.expanded,
            onClick = ToggleExpandedClick(
                event = event,
                memberRecord = memberRecord
            ),
            isError = memberRecord.roleErrorMessage.isNotEmpty()
        ) {
            // The role list gets this memberRecord, so a chosen role is assigned to this member.
            roleSectionContent(
                state = state,
                memberRecord = memberRecord,
                event = event
            )
        }
        Spacer(modifier = Modifier.height(15.dp))
    }
}
