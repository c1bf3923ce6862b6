/*
 * Shows a group's members as a searchable, refreshable list and lets the user act on one member
 * through a bottom sheet and dialogs. The group code and a CPS code come from navigation
 * arguments; every data change is sent as a MemberOption event, and the list, search text, roles,
 * dialog flag and messages are read back from GroupMembersState. Tapping a card stores that member
 * in currentMember and opens the sheet, which offers one change-role button per role plus a remove
 * button. The confirm, success and error dialogs below the sheet also read currentMember, so it
 * must be set by a tap before any of them act.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.backHeader
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.filledButton
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.menuItem
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.mwDivider
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.refreshLayout
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.searchField
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.successDialog
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.twoOptionsDialog
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmembers.Member
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Full-width filled button used for each sheet action; it forwards the click to onclick unchanged,
 * and the colour defaults to black.
 */
@Composable
fun BottomSheetButton(onclick: () -> Unit = {}, text: String, color: Color = Color.Black) {
    filledButton(
        modifier = Modifier
            .fillMaxWidth(),
        text = text,
        color = color,
        onClick = {
            onclick()
        },
    )
}

/**
 * Renders one list row labelled with the member's msisdn and the given drawable, passing taps to
 * onclick.
 */
@Composable
fun MemberCard(icon: Int, member: Member, onclick: () -> Unit = {}) {
    menuItem(text = member.msisdn, icon = icon) {
        onclick()
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MembersScreen(
    navHostController: NavHostController,
    state: GroupMembersState,
    events: (MemberOption) -> Unit,
    arguments: NavBackStackEntry,
) {
    // Holds the last tapped member. It is not cleared when the sheet closes, so the
    // remove-confirmation dialog and the role-change event can still read it afterwards.
    var currentMember: Member? by remember { mutableStateOf(null) }

    // Controls whether ModalBottomSheet is in the composition at all. It is separate from
    // sheetState, which only drives the show and hide animation.
    var showBottomSheet by remember { mutableStateOf(false) }
    var pin by remember { mutableStateOf("") }
    // Kept as a MutableState and read through .value in the card click handler to decide whether
    // the sheet may open.
    val memberRole = remember { mutableStateOf("") }
    // May be null when the navigation entry has no "member-cps-code" argument. In that case the
    // comparison in the click handler is against null.
    val memberCpsCode = arguments.arguments?.getString("member-cps-code")
    // The show() and hide() calls on this state suspend, so the click handlers run them in this
    // composition-bound scope.
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    // Every request below dereferences this with !!, so the route must always supply "group-code"
    // or the first load throws.
    val code = arguments.arguments?.getString("group-code")

    Column(modifier = Modifier.fillMaxSize()) {
        backHeader(onBack = { navHostController.popBackStack() })

        // Keyed on Unit, so the first member load runs once when the screen enters composition and
        // is not repeated on recomposition.
        LaunchedEffect(Unit) {
            events(GetGroupMembers(code!!, pin))
        }

        // Pull-to-refresh sends the same GetGroupMembers request as the initial load, using the
        // same code and pin.
        refreshLayout(onRefresh = { events(GetGroupMembers(code!!, pin)) }) {
            Box(
                modifier = Modifier
                    .fillMaxSize(),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp),
                ) {
                    Spacer(modifier = Modifier.height(20.dp))

                    // The keyboard search action and the other callback are no-ops. Filtering
                    // responds only to text changes, which the trailing lambda sends up as events.
                    searchField(
                        Modifier.fillMaxWidth(),
                        state.searchString,
                        stringResource(R.string.search_members),
                        ImeAction.Search,
                        KeyboardActions(onSearch = {}),
                        {},
                    ) {
                        // The typed text is not stored locally. It returns through
                        // state.searchString, and that value drives both this field and the filter
                        // below.
                        events(SetSearchString(it))
                    }

                    Spacer(modifier = Modifier.height(25.dp))

                    LazyColumn(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .padding(start = 10.dp, end = 10.dp, bottom = 10.dp)
                            .background(Color.White, RoundedCornerShape(10.dp)),
                    ) {
                        // Matching is case-sensitive on both msisdn and role name. For example,
                        // the search "Adm" keeps a member whose role is "Admin", but "adm" does
                        // not. An empty search shows every member.
                        val visibleMembers  = if (state.searchString.isNotEmpty()) {
                            state.members.filter {
                                it.msisdn.contains(state.searchString, ignoreCase = false) ||
                                        it.role.name.contains(state.searchString, ignoreCase = false)
                            }
                        } else {
                            state.members
                        }

                        // Indices refer to the filtered list, not to state.members.
                        itemsIndexed(visibleMembers) { index, member ->
                            MemberCard(icon = R.drawable.round_person_24, member = member) {
                                // The member is stored before the sheet is shown, because the
                                // sheet's Text calls force currentMember with !!.
                                currentMember = member

                                // The sheet opens only when memberRole's value differs from
                                // memberCpsCode. Otherwise the tap only updates currentMember.
                                if (memberRole.value != memberCpsCode) {
                                    // The show animation runs first, and showBottomSheet is set
                                    // only when that coroutine completes.
                                    scope.launch { sheetState.show() }.invokeOnCompletion {
                                        showBottomSheet = true
                                    }
                                }
                            }

                            // Draws a divider between rows but not after the last one. With three
                            // visible members, dividers follow rows 0 and 1.
                            if (index < visibleMembers.size - 1) {
                                mwDivider()
                            }
                        }
                    }
                            // onDismissRequest covers swipes and outside taps. The action buttons
                            // reset the flag themselves after hiding the sheet.
                            if (showBottomSheet) {
                                ModalBottomSheet(
                                    onDismissRequest = {
                                        showBottomSheet = false
                                    },
                                    sheetState = sheetState,
                                ) {
                                    Column(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 25.dp, end = 25.dp, bottom = 30.dp),
                                        verticalArrangement = Arrangement.spacedBy(7.dp),
                                        horizontalAlignment = Alignment.CenterHorizontally,
                                    ) {
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            Image(
                                                painter = painterResource(R.drawable.round_person_24),
                                                contentDescription = "Members",
                                            )
                                            Spacer(modifier = Modifier.width(10.dp))
                                            Column(verticalArrangement = Arrangement.Center) {
                                                // This force-unwrap relies on currentMember having
                                                // been set by the card tap that opened the sheet.
                                                Text(
                                                    text = currentMember?.msisdn!!,
                                                    style = MaterialTheme.typography.labelSmall.copy(
                                                        fontSize = 15.sp,
                                                        fontWeight = FontWeight.SemiBold,
                                                    ),
                                                )
                                                Text(
                                                    text = currentMember?.role?.name!!,
                                                    style = MaterialTheme.typography.labelSmall.copy(
                                                        fontSize = 14.sp,
                                                        fontWeight = FontWeight.Medium,
                                                    ),
                                                )
                                            }
                                            // Weighted filler that takes the rest of the row and
                                            // keeps the icon and text at the start.
                                            Spacer(modifier = Modifier.weight(1f))
                                        }

                                        mwDivider()

                                        // Adds one button per role in state.groupMemberRoles. The
                                        // list is not filtered, so the member's current role also
                                        // gets a button.
                                        state.groupMemberRoles.forEach { role ->
                                            BottomSheetButton(
                                                onclick = {
                                                    scope.launch { sheetState.hide() }.invokeOnCompletion {
                                                        // The sheet finishes hiding before it leaves the
                                                        // composition and before the change event is sent.
                                                        showBottomSheet = false

                                                        // Sends the member's current role cpsCode as oldRole
                                                        // and the chosen role's cpsCode as newRole, together
                                                        // with the group code, pin and msisdn.
                                                        events(
                                                            ChangeMemberRole(
                                                                oldRole = currentMember?.role?.cpsCode!!,
                                                                newRole = role.cpsCode,
                                                                code = code!!,
                                                                pin = pin,
                                                                msisdn = currentMember?.msisdn!!,
                                                            )
                                                        )
                                                    }
                                                },
                                                text = "Change role to ${role.name}",
                                            )
                                        }

                                        // The remove action follows the same order: hide the
                                        // sheet, drop it from the composition, then send the
                                        // event.
                                        BottomSheetButton(
                                            onclick = {
                                                scope.launch { sheetState.hide() }.invokeOnCompletion {
                                                    showBottomSheet = false
                                                    // Sends the same memberOptionThird event that the
                                                    // confirmation dialog's dismiss sends. currentMember
                                                    // stays set for that dialog's confirm step.
                                                    events(MemberOptionItem.memberOptionThird)
                                                }
                                            },
                                            text = "Remove Member",
                                            color = AppColors.error,
                                        )
                                    }
                                }
                            }

                            // The dialog's visibility follows state.isDialogOpen. Confirm removes
                            // currentMember; dismiss sends memberOptionThird (toggleDialog) instead.
                            twoOptionsDialog(
                                state.isDialogOpen,
                                text = "Confirm removing member ${currentMember?.msisdn} from the group?",
                                onConfirm = {
                                    events(
                                        DeleteGroupMember(
                                            code!!,
                                            pin,
                                            currentMember?.msisdn!!,
                                        )
                                    )
                                },
                                onDismiss = {
                                    events(MemberOptionItem.memberOptionThird)
                                }
                            )

                            // On success, memberOptionSecond is sent and then the list is reloaded
                            // so it shows the change.
                            successDialog(state.successMessage.isNotEmpty(), state.successMessage, onDismiss = {
                                events(MemberOptionItem.memberOptionSecond)
                                events(GetGroupMembers(code!!, pin))
                            })
                            // The error dialog sends memberOptionSecond but does not reload the
                            // list.
                            successDialog(state.errorMessage.isNotEmpty(), state.errorMessage, onDismiss = {  events(MemberOptionItem.memberOptionSecond)  })
                }
            }
        }
    }
}
