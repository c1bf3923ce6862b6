/*
 * Holds everything the group registration flow shows and edits: the typed group name and PIN, the
 * terms flag, loading and dialog flags, separate error texts for general, PIN, member and role
 * problems, the current screen, the role lists and the member records.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

import androidx.compose.runtime.snapshots.SnapshotStateList
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.MemberRecord
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmemberroles.Role

/**
 * The screen, both role lists, the records and the group roles have no defaults, so every
 * construction must supply them. The SnapshotStateList fields are mutable Compose lists, and
 * copy() is shallow, so copies share these lists and in-place edits reach Compose observers
 * without a new state object.
 */
data class RegisterGroupState(
    val termsAccepted: Boolean = false,
    val groupName: String = "",
    val errorMessages: String = "",
    val pinErrorMessages: String = "",
    val successMessages: String = "",
    val memberCreationErrorMessage: String = "",
    val memberCreationErrors: List<String> = emptyList(),
    val mpambaPin: String = "",
    val isLoading: Boolean = false,
    val showSuccessDialog: Boolean = false,
    val screen: GroupCreationScreens,
    val groupMemberRoles: SnapshotStateList<Role>,
    val reservedGroupMemberRoles: SnapshotStateList<Role>,
    val rolesErrorMessage: String = "",
    val records: SnapshotStateList<MemberRecord>,
    val groupRoles: List<GroupRole>
)
