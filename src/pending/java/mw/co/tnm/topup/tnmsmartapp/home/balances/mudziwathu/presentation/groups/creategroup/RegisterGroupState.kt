package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

import androidx.compose.runtime.snapshots.o_2

/**
 * Every field is a val, so any change needs a new instance, for example through the generated
 * copy(); equality compares all sixteen fields.
 */
data class RegisterGroupState(
    val termsAccepted: Boolean,
    val groupName: String,
    val errorMessages: String,
    val pinErrorMessages: String,
    val successMessages: String,
    val memberCreationErrorMessage: String,
    val memberCreationErrors: List<String>,
    val mpambaPin: String,
    val isLoading: Boolean,
    val showSuccessDialog: Boolean,
    val screen: GroupCreationScreens,
    val groupMemberRoles: o_2<Any?>,
    val reservedGroupMemberRoles: o_2<Any?>,
    val rolesErrorMessage: String,
    val records: o_2<Any?>,
    val memberRoles: List<Any?>
)
