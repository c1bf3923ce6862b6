/*
 * Immutable state for the group members screen; collectors replace it through state.update with
 * copy(), except the member list, which is changed in place.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmemberroles.Role
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmembers.Member

/**
 * copy() is shallow, so every copied state shares the same members list instance.
 */
data class GroupMembersState (
    val members : SnapshotStateList<Member> = mutableStateListOf(),
    val isLoading : Boolean = false,
    val errorMessage : String = "",
    val successMessage : String = "",
    val searchString: String = "",
    val isDialogOpen: Boolean = false,
    val groupMemberRoles : List<Role> = listOf(),
    val pages: List<Any> = listOf(),
)
