/*
 * Shows a group's members with pull-to-refresh and a bottom sheet for changing a tapped member's
 * role. MembersScreen reads "group-code" and "member-cps-code" from the navigation arguments and a
 * PIN from DataStoreManager. It sends GetMembers through events once the PIN is non-null, and
 * again on each swipe refresh; results come back in GroupMembersState. Tapping a MemberCard stores
 * that member and opens or closes the sheet. The sheet offers "Make Chairman" for a group-member
 * and "Remove as Chairman" for a group-owner, and each button sends AssignRole with the opposite
 * role after collapsing the sheet.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.members

import android.annotation.SuppressLint
import android.widget.Toast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.CommonComponents
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmembers.Member
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Renders one member row with an image, the msisdn above the role name, and a trailing arrow. The
 * clickable sits on the outer Column, so the row's 10dp/15dp padding is part of the tap target.
 * Because background comes after padding, the white fill covers only the area inside that padding.
 */
@Composable
fun MemberCard(
    image: Int = R.drawable.group_2,
    member: Member,
    onClick: () -> Unit = {}
) {
    Column(
        modifier = Modifier
            .clickable(
                onClick = onClick
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 15.dp)
                .background(color = Color.White),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Callers in this file pass no image, so every card shows R.drawable.group_2.
            Image(
                painter = painterResource(id = image),
                contentDescription = "Members",
            )
            Spacer(
                modifier = Modifier
                    .width(30.dp)
            )
            Column(
                verticalArrangement = Arrangement.SpaceEvenly,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = member.msisdn,
                    style = MaterialTheme.typography.labelSmall.copy(
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                    ),
                )
                Text(
                    text = member.role.name,
                    style = MaterialTheme.typography.labelSmall.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                    ),
                )
            }
            // This weighted spacer takes all leftover width, which keeps the arrow at the right
            // edge whatever the msisdn length.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.arrow),
                contentDescription = "",
                colorFilter = ColorFilter.tint(AppColors.outline)
            )
        }
    }
}
/**
 * Full-width bordered action used inside the sheet. Clip comes before clickable, so the ripple
 * stays inside the 5dp rounded shape. Padding comes last, so the whole 20dp vertical band responds
 * to taps.
 */
@Composable
fun BottomSheetButton(
    onClick: () -> Unit = {},
    text: String = "Make Chairman",
    color: Color = AppColors.outline
) {
    Column(
        modifier = Modifier
            .clip(shape = RoundedCornerShape(5.dp))
            .border(
                width = 0.5.dp,
                color = Color(4292532954),
                shape = RoundedCornerShape(5.dp)
            )
            .fillMaxWidth()
            .clickable(
                onClick = onClick
            )
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caller sets the colour: outline for promotion and red for removal.
        Text(
            "$text",
            style = TextStyle(
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium, color = color
            )
        )
    }
}
@SuppressLint("CoroutineCreationDuringComposition")
@Composable
@OptIn(ExperimentalMaterial3Api::class)
fun MembersScreen(
    navHostController: NavHostController,
    state: GroupMembersState,
    events: (GroupMemberEvents) -> Unit,
    arguments: NavBackStackEntry
) {
    // The sheet's own buttons and the member cards share this sheet state. Sheet moves are suspend
    // calls, so they run in this composition-bound scope.
    val bsScaffoldState = rememberBottomSheetScaffoldState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val dataStoreManager = mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager(context)
    // pin stays null until a stored value arrives. The initial load waits for it, while refresh
    // and the role buttons read it with !!.
    val pin = dataStoreManager.pinFlow.collectAsStateWithLifecycle()
    val rolesString = dataStoreManager.rolesFlow.collectAsStateWithLifecycle()
    // Each argument is null if absent from the back stack entry's bundle. AssignRole sends
    // memberCPSCode from here as cpsCode, not a field of the tapped member.
    val groupCode = arguments.arguments?.getString("group-code")
    val memberCPSCode = arguments.arguments?.getString("member-cps-code")

    // Chooses between the failure message and the no-internet message when state.success is false.
    val isVisible = remember {
        mutableStateOf(false)
    }
    // Holds the last tapped member, and its role name picks the sheet's button. It stays null
    // until the first tap, so the sheet then takes the no-button branch.
    val member = remember {
        mutableStateOf<mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.groupmembers.Member?>(
            null
        )
    }

    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The indicator's refreshing flag follows state.isLoading, so it spins until the view
        // model reports loading finished.
        val pullRefreshState = rememberSwipeRefreshState(state.isLoading)

        CommonComponents.AppTopBar(stringResource(id = 2131887383)) {
            navHostController.popBackStack()
        }

        // Keyed on Unit, this runs once when the screen enters composition. snapshotFlow turns pin
        // into a flow, and filterNotNull().first() suspends until a PIN exists. This way the first
        // GetMembers never carries a null PIN. groupCode!! throws if the route lacked
        // "group-code".
        LaunchedEffect(Unit) {
            delay(timeMillis = 1)
            val storedPin = snapshotFlow { pin.value }.filterNotNull().first()
            events(
                GroupMemberEvents.GetMembers(
                    groupCode!!,
                    storedPin
                )
            )
        }
        // Unlike the initial load, a pull reads pin.value directly, so it relies on the PIN having
        // already loaded.
        SwipeRefresh(
            state = pullRefreshState,
            onRefresh = {
                events(
                    GroupMemberEvents.GetMembers(
                        groupCode!!,
                        pin.value!!
                    )
                )
            },
            indicator = { s, trigger ->
                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    // The Box centres the orange-on-white spinner at the trigger distance supplied
                    // by SwipeRefresh.
                    SwipeRefreshIndicator(
                        state = s,
                        refreshTriggerDistance = trigger,
                        backgroundColor = Color.White,
                        contentColor = AppColors.orange_deep,
                    )
                }
            }
        ) {
            val context = LocalContext.current
            // Records which branch the sheet last rendered: "group-member", "group-owner" or
            // "no-button". Only "no-button" is tested, to hide the header. The branches below
            // write it during composition, so the header check sees the value from the previous
            // pass.
            val isButtonVisible = remember {
                mutableStateOf("")
            }
            Scaffold(containerColor = AppColors.background, content = {
                BottomSheetScaffold(
                    sheetContent = {
                        Column(
                            modifier = Modifier
                                .background(AppColors.inverseOnSurface)
                        ) {
                            if (isButtonVisible.value != "no-button") {
                                // Kotlin string templates print a null argument as "null", so a
                                // missing code shows that text here.
                                Text(
                                    text = "$groupCode,\tCPS:\t$memberCPSCode",
                                    style = TextStyle(
                                        fontSize = 18.sp,
                                        fontWeight = FontWeight.SemiBold
                                    ),
                                    textAlign = TextAlign.Center,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(top = 15.dp, start = 15.dp, end = 15.dp)
                                )
                                Spacer(modifier = Modifier.height(10.dp))
                            }

                            // The comparison ignores case. A null member or role name yields false
                            // and falls through to the next checks.
                            if (member.value?.role?.name.equals("group-member", true)) {

                                isButtonVisible.value = "group-member"

                                BottomSheetButton(
                                    onClick = {
                                        scope.launch {
                                            // With a peek height of 0.dp, partialExpand hides the
                                            // sheet. It suspends until the animation ends, so
                                            // AssignRole is sent only after the sheet has closed.
                                            bsScaffoldState.bottomSheetState.partialExpand()

                                            events(
                                                GroupMemberEvents.AssignRole(
                                                    cpsCode = memberCPSCode!!,
                                                    groupCode = groupCode!!,
                                                    role = mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.Role(
                                                        name = "group-owner"
                                                    ),
                                                    pin = pin.value!!
                                                )
                                            )
                                        }
                                    },
                                    text = "Make Chairman",
                                    color = AppColors.outline
                                )
                            } else if (member.value?.role?.name.equals("group-owner", true)) {
                                // If groupCode or the PIN is null, this branch renders no button
                                // and leaves isButtonVisible unchanged.
                                if (groupCode != null && pin.value != null) {
                                    isButtonVisible.value = "group-owner"

                                    BottomSheetButton(
                                        onClick = {
                                            scope.launch {
                                                bsScaffoldState.bottomSheetState.partialExpand()
                                                events(
                                                    GroupMemberEvents.AssignRole(
                                                        cpsCode = memberCPSCode!!,
                                                        groupCode = groupCode,
                                                        role = mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.Role(
                                                            name = "group-member"
                                                        ),
                                                        pin = pin.value!!
                                                    )
                                                )
                                            }
                                        },
                                        text = "Remove as Chairman",
                                        color = AppColors.red
                                    )
                                }
                            } else {
                                // Reached for any other role name and before any card is tapped.
                                isButtonVisible.value = "no-button"
                            }

                            // Bottom spacing under the sheet's content, shown in every branch.
                            Spacer(modifier = Modifier.height(30.dp))
                        }
                    },
                    scaffoldState = bsScaffoldState,
                    sheetPeekHeight = 0.dp,
                    sheetSwipeEnabled = false

                ) {
                    // Applies the scaffold's inner padding so the list is not drawn under the
                    // sheet area.
                    LazyColumn(
                        modifier = Modifier
                            .padding(it)
                            .fillMaxHeight(),
                    ) {
                        item {
                            // The empty message needs both an empty list and success == true. If
                            // success is false, the failure branch runs. If success is null, as
                            // before the first result, neither branch shows anything.
                            if (state.groupMembers?.members?.isEmpty() == true && state.success == true) {
                                AppSubTitle(
                                    text = context.getString(R.string.no_members),
                                    emphasis = AppColors.error
                                )
                            } else if (state.success == false) {
                                Column(
                                    Modifier.fillMaxWidth(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    if (!isVisible.value)
                                        // The failure branch requires state.feedback to be set
                                        // whenever success is false.
                                        failed_message(text = state.feedback!!)
                                    else
                                        no_internet_message()
                                }
                            }
                        }
                        // Cards are built only when the list is non-null, and each card is
                        // addressed by its index into members.
                        state.groupMembers?.members?.let { members ->
                            items(members.size) { index ->
                                MemberCard(member = members[index]) {
                                    // The tap handler runs in the shared scope because opening and
                                    // closing the sheet are suspend calls.
                                    scope.launch {
                                        if (groupCode != null) {
                                            // The literal string "null" is rejected with a toast,
                                            // the same as an empty code. A null groupCode does
                                            // nothing at all.
                                            if (groupCode == "null" || groupCode.isEmpty()) {
                                                Toast.makeText(
                                                    context,
                                                    context.getString(R.string.request_rejected),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            } else {
                                                // If the route has no "member-cps-code", the tap
                                                // selects no member and leaves the sheet as it is.
                                                memberCPSCode?.let { cpsCode ->
                                                    groupCode.let { groupCode ->
                                                        members[index].let { it1 ->
                                                            member.value = it1
                                                            // member.value is set before the sheet moves, so the
                                                            // sheet recomposes with the new member's button
                                                            // before it opens.
                                                            val bsState =
                                                                bsScaffoldState.bottomSheetState
                                                            // Taps toggle the sheet. Expanded goes to
                                                            // partialExpand, which hides it at zero peek height;
                                                            // any other state goes to expand. Tapping a second
                                                            // card while the sheet is open therefore closes it.
                                                            if (bsState.currentValue == SheetValue.Expanded) {
                                                                bsState.partialExpand()
                                                            } else {
                                                                bsState.expand()
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }
}
