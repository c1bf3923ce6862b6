/*
 * Draws a group's screen: a top bar with the group name, a pull-to-refresh body holding a balance
 * card and two rows of shortcuts, and an error dialog on top. Group reads the group name and code
 * from the navigation arguments. It asks for the group's data through the event callback when
 * first shown and on each pull. It redraws from the ViewGroupState it is given. The smaller
 * composables here lay out the card, each shortcut and each section heading.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup

import mw.co.tnm.topup.tnmsmartapp.R
import androidx.compose.foundation.layout.Arrangement
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.mwDivider
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.successDialog
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * The caller owns state and handles events, so this screen keeps only UI state: the bottom sheet
 * flag and its animation state, plus the member role read from DataStoreManager. Both navigation
 * arguments are force-unwrapped, so a missing "group-name" or "group-code" throws.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Group(navController: NavHostController? = null, arguments: NavBackStackEntry, state: ViewGroupState, event: (ViewGroupEvent) -> Unit   ) {
    val sheetState = rememberModalBottomSheetState()
    var showBottomSheet by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    val context = LocalContext.current
    val dataStore = DataStoreManager(context)
    // Until rolesFlow emits, role holds the initial value given here. The "members" route built
    // below carries whatever role holds at the moment of the click.
    val role by dataStore.rolesFlow.collectAsStateWithLifecycle(initialValue = "")
    Log.d("MEMBER ROLE", "MEMBER ROLE: $role")

    val groupName = arguments.arguments?.getString("group-name")
    val groupCode = arguments.arguments?.getString("group-code")

    // Load the group details once when the screen is first shown
    LaunchedEffect(Unit) {
        // The Unit key runs this once each time Group enters composition, not on every
        // recomposition. A pull-to-refresh sends the same event again.
        event(ViewGroupSelected(groupCode = groupCode!!))
    }

    Box {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            smartAppTopAppBar(
                onBackClick = {
                    navController?.popBackStack()
                },
                title = groupName!!,
            )
            // The spinner follows state.isLoading. It shows while a load is in progress and goes
            // away once the state reports it has finished.
            val refreshState = rememberSwipeRefreshState(isRefreshing = state.isLoading)
            Spacer(modifier = Modifier.height(20.dp))
            SwipeRefresh(
                state = refreshState,
                onRefresh = {
                    event(ViewGroupSelected(groupCode = groupCode!!))
                },
                indicator = { swipeRefreshState, refreshTrigger ->
                    SwipeRefreshIndicator(
                        state = swipeRefreshState,
                        refreshTriggerDistance = refreshTrigger,
                    )
                },
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp)
                ) {
                    // groupName is already unwrapped by the top bar above. groupCode is passed
                    // through orEmpty here, though the load event above already needs it to be
                    // non-null.
                    GroupBalanceCard(title = groupName, balance = state.groupBalance, groupCode = groupCode.orEmpty())
                    // The group's jobs, each opening its route of the graph
                    SectionHeader(heading = "Quick actions")
                    Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                        QuickAction(R.drawable.ic_group_deposit, 12.sp, "Deposit") { navController?.navigate("group-deposit/$groupCode") }
                        // Uri.encode turns the spaces into %20 ("Send%20to%20a%20member"), so the
                        // title stays a single route segment. Only the boolean segment and the
                        // title tell this route apart from the one on the next line.
                        QuickAction(R.drawable.ic_group_send, 12.sp, "Send money") { navController?.navigate("send-money/true/${Uri.encode("Send to a member")}/$groupCode") }
                        QuickAction(R.drawable.ic_group_transfer, 12.sp, "To a group") { navController?.navigate("send-money/false/${Uri.encode("Send to a group")}/$groupCode") }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                    Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
                        // Spreading three shortcuts with SpaceBetween puts the first and last at
                        // the row's edges. The middle one sits centred between them.
                        QuickAction(R.drawable.round_person_24, 12.sp, "Members") { navController?.navigate("members/$groupCode/$role") }
                        QuickAction(R.drawable.ic_adress_book_tab, 12.sp, "Add member") { navController?.navigate("new-member/$groupCode") }
                        // Unlike the other shortcuts, this route takes no group code.
                        QuickAction(R.drawable.ic_info_circle, 12.sp, "Statements") { navController?.navigate("statements") }
                    }
                }
                // The sheet's content is only a heading with the group name.
                if (showBottomSheet) {
                    ModalBottomSheet(
                        onDismissRequest = {
                            coroutineScope.launch { sheetState.hide() }.invokeOnCompletion {
                                showBottomSheet = false
                            }
                        },
                        sheetState = sheetState,
                    ) {
                        SectionHeader(heading = groupName)
                    }
                }
            }
        }

        // The dialog stays up while either message is non-empty. Dismissing only reports
        // ViewGroupAction.Instance, so it closes when the state comes back with both messages
        // empty. The message joins both with a space, so errorMessage "Timeout" with an empty
        // balance message shows "Timeout ".
        successDialog(
            show = state.errorMessage.isNotEmpty() || state.balanceErrorMessage.isNotEmpty(),
            message = "${state.errorMessage} ${state.balanceErrorMessage}",
            onDismiss = {
                event(ViewGroupAction.Instance)
            }
        )
    }
}

/**
 * The defaults are sample values used when no argument is given. Group passes title, balance and
 * code, and leaves showDescription false, so the description block never appears from there.
 */
@Composable
fun GroupBalanceCard(
    title: String = "Machinjiri Area 5",
    balanceLabel: String = "Group Balance",
    balance: String = "K10,000",
    groupCode: String = "G001",
    codeLabel: String = "Group Code",
    description: String = "",
    showDescription: Boolean = false

) {
    // Clipping comes before the background so the white fill gets rounded corners. The border uses
    // the same 10.dp shape so its outline matches the clipped edge.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .fillMaxWidth()
            .background(Color.White)
            .border(width = 0.3.dp, color = AppColors.border, shape = RoundedCornerShape(10.dp))
            .padding(horizontal = 15.dp, vertical = 10.dp)
    ){
        Column {
            Row {
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleLarge.copy(color = AppColors.heading, fontSize = 15.sp)
                )
            }
            mwDivider()
            Spacer(modifier = Modifier.height(10.dp))
            Row(verticalAlignment = Alignment.Bottom) {
                Text(balanceLabel, style = MaterialTheme.typography.labelSmall.copy(fontSize = 13.sp))
                // The weighted spacer takes all the leftover width, which pushes the balance to
                // the right edge. The label stays on the left.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    balance,
                    style = MaterialTheme.typography.titleLarge.copy(color = AppColors.primary, fontSize = 16.sp)
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // Bottom alignment keeps the 13.sp label and the larger value on a shared baseline
            // area instead of centring them.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(codeLabel, style = MaterialTheme.typography.labelSmall.copy(fontSize = 13.sp))
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    groupCode,
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = AppColors.heading,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }

            // With showDescription false the card ends at the code row. With it true, a divider, a
            // "Description" heading and the text follow; an empty description still draws the
            // heading.
            if (showDescription) {
                Spacer(modifier = Modifier.height(5.dp))
                mwDivider()
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    "Description",
                    style = MaterialTheme.typography.titleLarge.copy(color = AppColors.heading, fontSize = 14.sp)
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(description, style = MaterialTheme.typography.labelSmall.copy(fontSize = 13.sp))
            }
        }
    }

}

/**
 * icon must be a drawable resource id because painterResource loads it. fontSize defaults to
 * 14.sp, but Group passes 12.sp to every shortcut.
 */
@Composable
fun QuickAction(
    icon: Int,
    fontSize: TextUnit = 14.sp,
    description: String,
    modifier: Modifier = Modifier,
    textColor: Color = AppColors.muted,
    onClick: () -> Unit = {},
) {
    // The click handler sits on the whole column, so tapping either the icon or the label fires
    // onClick. The caller's modifier comes before clickable.
    Column(
        modifier = modifier
            .clickable { onClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is fixed at 25.dp whatever the drawable's own size.
        Image(
            painter = painterResource(id = icon),
            contentDescription = "Group deposit icon",
            modifier = Modifier.size(25.dp)
        )
        Spacer(modifier = Modifier.height(5.dp))
        Text(
            text = description,
            style = MaterialTheme.typography.labelSmall.copy(
                color = textColor,
                fontSize = fontSize,
                letterSpacing = 0.3.sp
            )
        )
    }
}

@Composable
fun SectionHeader(
    heading: String,
) {
    // It emits three siblings into the caller's layout rather than its own container. They stack
    // vertically only when the parent is a column, as it is in both uses in this file.
    Spacer(modifier = Modifier.height(20.dp))
    // The heading is upper-cased before display, so "Quick actions" shows as "QUICK ACTIONS".
    Text(heading.uppercase(), style = MaterialTheme.typography.bodyMedium.copy(color = AppColors.primary))
    Spacer(modifier = Modifier.height(20.dp))
}
