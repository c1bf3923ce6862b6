/*
 * Runs a four-screen wizard that registers a savings group, from group name through members and
 * roles to a confirmation screen. Every UI action arrives through onEvent, which either replaces
 * fields of the immutable state with uiState.update or edits the Compose snapshot lists held
 * inside the current state in place. Two role lists work as a pair: reservedGroupMemberRoles keeps
 * every role fetched from the server, and groupMemberRoles is rebuilt from it to offer only roles
 * not yet taken. Screen changes pass through SwitchScreen validation, and ConfirmStep sends the
 * group name, members and pin to the server.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup

import android.app.Application
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiError
import mw.co.tnm.topup.tnmsmartapp.helpers.ApiSuccess
import mw.co.tnm.topup.tnmsmartapp.helpers.Unauthorized
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils.isAirtelNumber
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.MemberRecord
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmemberroles.Role
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteGroupMembersRepository
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.remote.RemoteRegisterGroupRepository

/**
 * Holds the wizard state for group creation; the repositories supply the role list and the
 * registration call, and the Application context is used only to read localized error strings.
 */
class RegisterGroupViewModel(
    private val groupRemote: RemoteRegisterGroupRepository,
    private val roleRemote: RemoteGroupMembersRepository,
    private val context: Application
) : ViewModel() {
    /**
     * The wizard starts on the group name screen with three blank member rows (ids 1 to 3) and
     * four fixed role pairs; the server role lists stay empty until GetGroupMemberRoles succeeds.
     */
    private val uiState = MutableStateFlow(
        RegisterGroupState(
            screen = GroupCreationScreens.GROUP_NAME,
            groupMemberRoles = mutableStateListOf(),
            reservedGroupMemberRoles = mutableStateListOf(),
            records = mutableStateListOf<MemberRecord>().apply {
                addAll(
                    arrayOf(
                        MemberRecord(id = 1, phoneNumber = "", role = ""),
                        MemberRecord(id = 2, phoneNumber = "", role = ""),
                        MemberRecord(id = 3, phoneNumber = "", role = "")
                    )
                )
            },
            groupRoles = arrayListOf(
                GroupRole(1, "Chair"),
                GroupRole(2, "Secretary"),
                GroupRole(3, "Treasurer"),
                GroupRole(4, "Member")
            )
        )
    )
    /**
     * Read-only view for the UI; the member and role lists inside it are snapshot-state lists, so
     * in-place edits to them are seen by Compose without a new state value being emitted.
     */
    val stateHolder = uiState.asStateFlow()

    /**
     * Linear search of the currently offered roles (groupMemberRoles, not the reserved list) by
     * cpsCode; returns the first match, or null when the list is empty or no code matches, so a
     * role already removed from the offered list is not found.
     */
    private fun findRoleByCode(code: String?): Role? {
        for (role in stateHolder.value.groupMemberRoles) {
            Log.d("CHECK_ROLE", "CHECK_ROLE: WE HERE ${code} : ${role.cpsCode}")
            if (role.cpsCode == code) {
                return role
            }
        }
        return null
    }


    fun onEvent(event: CreateGroupEvent) {
        when (event) {
            is SetGroupName -> {
                uiState.update {
                    it.copy(
                        groupName = event.groupName
                    )
                }
            }

            is GetGroupMemberRoles -> {
                // Loading is switched on before the coroutine starts and off after every one of
                // the three result branches.
                setLoading(true)
                viewModelScope.launch {
                    val result = roleRemote.getGroupMemberRoles(pin = event.pin)
                    when (result) {
                        is ApiError -> {
                            uiState.update {
                                it.copy(
                                    rolesErrorMessage = result.message
                                )
                            }
                        }

                        is ApiSuccess -> {
                            val data = result.data
                            // Fetched roles are appended to both lists rather than replacing their
                            // contents, so each successful call adds the server roles again.
                            stateHolder.value.groupMemberRoles.addAll(data.roles)
                            stateHolder.value.reservedGroupMemberRoles.addAll(data.roles)
                        }

                        is Unauthorized -> {
                            uiState.update {
                                it.copy(
                                    rolesErrorMessage = result.message
                                )
                            }
                        }
                    }
                    setLoading(false)
                }
            }


            // Flips termsAccepted based on its current value, so two events in a row leave it
            // unchanged.
            CreateGroupAction.GroupNameStep -> {
                uiState.update {
                    it.copy(
                        termsAccepted = !stateHolder.value.termsAccepted
                    )
                }
            }

            is SetRole -> {
                // Writes the chosen role into the row, flips its expanded flag to close the
                // dropdown, and clears both of its error messages.
                replaceMember(
                    event.memberRecord,
                    MemberRecord(
                        id = event.memberRecord.id,
                        phoneNumber = event.memberRecord.phoneNumber,
                        role = event.role,
                        expanded = !event.memberRecord.expanded,
                        errorMessage = "",
                        roleErrorMessage = "",
                        roleId = event.roleId
                    )
                )
                // Rebuilds the offered roles from the full reserved list, then removes each role
                // that some row already holds, except one named "Member" in any letter case. For
                // example, with rows holding Chair, Member and nothing, the offered list ends up
                // as every reserved role except Chair. This lets a role freed by another row's
                // change be offered again.
                stateHolder.value.groupMemberRoles.clear()
                stateHolder.value.groupMemberRoles.addAll(
                    stateHolder.value.reservedGroupMemberRoles
                )
                for (record in stateHolder.value.records) {
                    val role = findRoleByCode(code = record.roleId)
                    if (role != null) {
                        Log.d("CHECK_ROLE_DELETION", "INSIDE ${role.name}")
                        val mainP1 = role
                        var p2 = "Member"
                        // Every role except "Member" may be held by only one member
                        if (mainP1.name.lowercase() != p2.lowercase()) {
                            val result = stateHolder.value.groupMemberRoles.remove(mainP1)
                            Log.d(
                                "CHECK_ROLE_DELETION",
                                result.toString() + ". Deleted " + mainP1.name
                            )
                        }
                    }
                }
            }

            CreateGroupAction.ResetStep -> {
                try {
                    // Takes the role with this fixed cpsCode out of both the offered and reserved
                    // lists; if no role matches, remove is called with null and nothing is taken
                    // out.
                    val role: Role? = findRoleByCode(code = "500000000000013004")
                    stateHolder.value.groupMemberRoles.remove(
                        role
                    )
                    stateHolder.value.reservedGroupMemberRoles.remove(role)
                } catch (e: Exception) {
                }
            }

            CreateGroupAction.ConfirmStep -> {
                // An empty pin sets a message and returns before any network call or loading flag
                // is set.
                if (stateHolder.value.mpambaPin.isEmpty()) {
                    uiState.update {
                        it.copy(
                            pinErrorMessages = "Enter your Mpamba pin"
                        )
                    }
                    return
                }
                // The request is built from the state as it is when the coroutine runs: each row
                // becomes a NewMember with its phone number as msisdn and its roleId.
                viewModelScope.launch {
                    uiState.let {
                        setLoading(true)
                        val result = groupRemote.registerGroup(
                            record = GroupRecord(
                                name = stateHolder.value.groupName,
                                members = stateHolder.value.records.map {
                                    NewMember(
                                        msisdn = it.phoneNumber,
                                        roleId = it.roleId
                                    )
                                }
                            ),
                            pin = stateHolder.value.mpambaPin
                        )

                        when (result) {
                            is ApiError ->
                                uiState.update {
                                    it.copy(
                                        errorMessages = result.message
                                    )
                                }

                            is ApiSuccess -> {
                                val data = result.data
                                // A success response can still list per-member failures; an empty
                                // error list is treated as full success, otherwise the summary
                                // message and each error's text are kept for display.
                                if (data.errors.isEmpty()) {
                                    uiState.update {
                                        it.copy(
                                            successMessages = data.message
                                        )
                                    }
                                } else {
                                    uiState.update {
                                        it.copy(
                                            memberCreationErrorMessage = data.message,
                                            memberCreationErrors = data.errors.map { it.error }
                                        )
                                    }
                                }
                            }

                            is Unauthorized -> {
                                uiState.update {
                                    it.copy(
                                        errorMessages = result.message
                                    )
                                }
                            }
                        }
                        setLoading(false)
                    }
                }
            }

            is SetMpambaPin -> {
                // Input longer than four characters is dropped and the previous pin stays, so
                // typing a fifth digit after "1234" leaves "1234".
                if (event.pin.length <= 4) {
                    uiState.update {
                        it.copy(
                            mpambaPin = event.pin
                        )
                    }
                }
            }

            // Clears the registration error message and touches no other field.
            CreateGroupAction.MembersStep -> {
                uiState.update {
                    it.copy(
                        errorMessages = ""
                    )
                }
            }

            // Clears the per-member registration errors left by an earlier ConfirmStep.
            CreateGroupAction.RolesStep -> {
                uiState.update {
                    it.copy(
                        memberCreationErrorMessage = "",
                        memberCreationErrors = emptyList()
                    )
                }
            }

            is SwitchScreen -> {
                // Collects phone numbers seen so far on this pass, so the second row with the same
                // number is reported as a duplicate.
                val phoneNumberSet = HashSet<String>()

                // The first branch matching the current screen runs; branches that return decide
                // the move themselves, while the others fall through to the switch below only if
                // their checks pass.
                when (true) {
                    (stateHolder.value.screen == GroupCreationScreens.GROUP_NAME) -> {
                        uiState.update {
                            it.copy(
                                screen = event.screen
                            )
                        }
                        return
                    }

                    (stateHolder.value.screen == GroupCreationScreens.GROUP_MEMBERS) -> {
                        // Going back from the members screen skips validation.
                        if (event.isPreviousButton) {
                            uiState.update {
                                it.copy(
                                    screen = event.screen
                                )
                            }
                            return
                        }
                        // Rows are checked in order and only the first bad row gets a message;
                        // with numbers A, B, A the third row is flagged as already existing and
                        // the screen does not change.
                        for (record in stateHolder.value.records) {
                            // Rows whose number fails isAirtelNumber get the invalid-number
                            // message before the duplicate check is made.
                            if (!isAirtelNumber(record.phoneNumber)) {
                                replaceMember(
                                    memberToReplace = record,
                                    memberRecord = MemberRecord(
                                        id = record.id,
                                        phoneNumber = record.phoneNumber,
                                        role = record.role,
                                        expanded = record.expanded,
                                        errorMessage = context.getString(R.string.enter_a_valid_tnm_number)
                                    )
                                )
                                return
                            }
                            if (!phoneNumberSet.add(record.phoneNumber)) {
                                replaceMember(
                                    memberToReplace = record,
                                    memberRecord = MemberRecord(
                                        id = record.id,
                                        phoneNumber = record.phoneNumber,
                                        role = record.role,
                                        expanded = record.expanded,
                                        errorMessage = context.getString(R.string.phone_number_already_exists)
                                    )
                                )
                                return
                            }
                        }
                    }

                    (stateHolder.value.screen == GroupCreationScreens.MEMBER_ROLES) -> {
                        // Moving forward requires every row to have a role; the first row with an
                        // empty role gets a message and has its expanded flag flipped, and the
                        // screen stays put.
                        if (!event.isPreviousButton) {
                            val emptyRole = stateHolder.value.records.find { it.role.isEmpty() }
                            if (emptyRole != null) {
                                val newRole = MemberRecord(
                                    id = emptyRole.id,
                                    phoneNumber = emptyRole.phoneNumber,
                                    role = emptyRole.role,
                                    expanded = !emptyRole.expanded,
                                    roleErrorMessage = "Select a Member Role"
                                )
                                replaceMember(emptyRole, newRole)
                                return
                            }
                        }
                    }

                    (stateHolder.value.screen == GroupCreationScreens.CONFIRM_GROUP) -> {
                        // Leaving the confirmation screen needs no checks.
                        uiState.update {
                            it.copy(
                                screen = event.screen
                            )
                        }
                        return
                    }
                    else -> {}
                }
                // Reached when the member or role checks pass, or when the screen matches none of
                // the branches above.
                uiState.update {
                    it.copy(
                        screen = event.screen
                    )
                }

            }

            is AddRecord -> {
                // Appends the given row as it is; ids are whatever the caller supplies.
                stateHolder.value.records.add(event.memberRecord)
            }

            is SetPhoneNumber -> {
                // Changing the number rebuilds the row with only id, phone number and an empty
                // role set, so a role chosen earlier must be picked again.
                replaceMember(
                    memberToReplace = event.memberRecord,
                    memberRecord = MemberRecord(
                        id = event.memberRecord.id,
                        phoneNumber = event.phoneNumber,
                        role = ""
                    )
                )
            }

            is RemoveRecord -> {
                // Removes the first row equal to the given one, or nothing if none matches.
                stateHolder.value.records.remove(event.memberRecord)
            }

            is ToggleExpanded -> {
                // Keeps the row's id, number, role and roleId and flips expanded; error messages
                // are not carried into the new row.
                replaceMember(
                    memberToReplace = event.memberRecord, memberRecord = MemberRecord(
                        id = event.memberRecord.id,
                        phoneNumber = event.memberRecord.phoneNumber,
                        role = event.memberRecord.role,
                        roleId = event.memberRecord.roleId,
                        expanded = !event.memberRecord.expanded
                    )
                )
            }

            is BackArrowAction -> {
                // Steps back one screen; only on the first screen is control handed to the
                // caller's navigateUp.
                when (stateHolder.value.screen) {
                    GroupCreationScreens.GROUP_NAME -> {
                        event.navigateUp()
                    }

                    GroupCreationScreens.GROUP_MEMBERS -> {
                        uiState.update {
                            it.copy(
                                screen = GroupCreationScreens.GROUP_NAME
                            )
                        }
                    }

                    GroupCreationScreens.MEMBER_ROLES -> {
                        uiState.update {
                            it.copy(
                                screen = GroupCreationScreens.GROUP_MEMBERS
                            )
                        }
                    }

                    GroupCreationScreens.CONFIRM_GROUP -> {
                        uiState.update {
                            it.copy(
                                screen = GroupCreationScreens.MEMBER_ROLES
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Shared by the role fetch and registration coroutines so the UI can show progress.
     */
    private fun setLoading(isLoading: Boolean) {
        uiState.update {
            it.copy(isLoading = isLoading)
        }
    }

    /**
     * Replaces a row in place so its position in the list is kept.
     */
    private fun replaceMember(
        memberToReplace: MemberRecord,
        memberRecord: MemberRecord
    ) {
        // indexOf looks for the first row equal to memberToReplace; if the row was already
        // replaced or removed, the result is -1 and the call does nothing.
        val indexToReplace = stateHolder.value.records.indexOf(memberToReplace)
        if (indexToReplace != -1) {
            stateHolder.value.records[indexToReplace] = memberRecord
        }
    }
}
