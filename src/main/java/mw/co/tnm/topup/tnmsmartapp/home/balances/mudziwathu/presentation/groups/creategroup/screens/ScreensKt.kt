/*
 * Draws a four-step group-creation flow in Jetpack Compose where every step reads one
 * RegisterGroupState and reports user actions only by passing CreateGroupEvent values to the event
 * callback, so no composable here changes state itself. CreateGroup picks the step from
 * state.screen, animates a progress bar toward that step's progress value, and lays dialogs over
 * the steps, each shown only while its own message field is non-empty. GroupName collects the name
 * and terms acceptance, AddMembersScreen edits the list of member phone records, and
 * ConfirmGroupDetails lists members with their roles and takes the deposit pin. ButtonsRow and
 * FabRow are shared pieces that turn button presses into the events each step passes in.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.screens

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.first

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.filledButton
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.memberCreationErrorDialog
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.mwDivider
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.outlinedButton
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.successDialog
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.textFieldOutlined
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.models.creategroup.MemberRecord
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.AddRecord
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupAction
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.CreateGroupEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.GetGroupMemberRoles
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.GroupCreationScreens
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RemoveRecord
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.SetMpambaPin
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.SetPhoneNumber
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.SwitchScreen
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.SectionHeader
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * nav is optional so the screen can be composed without navigation; each direct use of nav in this
 * function goes through ?., so when nav is null a dialog's OK simply skips popping the back stack.
 */
@Composable
fun CreateGroup(nav: NavHostController? = null, state: RegisterGroupState, event: (CreateGroupEvent) -> Unit) {
    Box {
        Column(modifier = Modifier.fillMaxSize()) {
            // Read once here and handed down so every step uses the same focus manager; context is
            // needed below to build DataStoreManager inside the effect.
            val focusManager = LocalFocusManager.current
            val context = LocalContext.current

            // Back goes one step back, and leaves the screen from the first step.
            smartAppTopAppBar(
                title = stringResource(id = R.string.create_group),
                onBackClick = BackArrowClick(event, nav),
            )

            // The key is Unit, so this runs once when CreateGroup enters composition and asks for
            // the member roles with the stored pin.
            LaunchedEffect(Unit) {
                // first() suspends until the pin flow emits once and then stops collecting, so a
                // later change to the stored pin does not send the roles request again.
                event(GetGroupMemberRoles(DataStoreManager(context).pinFlow.first()))
            }

            // The bar eases toward the current step's progress over 100 ms, so switching steps
            // slides it rather than jumping; the empty label only names the animation for tooling.
            val progress by animateFloatAsState(
                targetValue = state.screen.progress,
                animationSpec = tween(durationMillis = 100, easing = FastOutSlowInEasing),
                label = "",
            )

            // The spinner mirrors state.isLoading, so it shows while any request the state marks
            // as loading is running; onRefresh is empty, so pulling down starts no reload of its
            // own.
            SwipeRefresh(
                state = rememberSwipeRefreshState(isRefreshing = state.isLoading),
                onRefresh = { },
                indicator = { swipeState, refreshTrigger ->
                    SwipeRefreshIndicator(state = swipeState, refreshTriggerDistance = refreshTrigger)
                },
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = 10.dp),
                ) {
                    Spacer(modifier = Modifier.height(5.dp))

                    LinearProgressIndicator(
                        progress = progress,
                        modifier = Modifier.fillMaxWidth(),
                    )

                    Spacer(modifier = Modifier.height(20.dp))

                    // Only the step that matches state.screen is composed, so leaving a step drops
                    // its composition and everything it shows must come back from state when it
                    // returns.
                    when (state.screen) {
                        GroupCreationScreens.GROUP_NAME -> {
                            GroupName(state = state, focusManager = focusManager, event = event)
                        }

                        GroupCreationScreens.GROUP_MEMBERS -> {
                            AddMembersScreen(
                                state = state,
                                focusManager = focusManager,
                                event = event,
                                navController = nav,
                            )
                        }

                        GroupCreationScreens.MEMBER_ROLES -> {
                            AddMemberRole(
                                state = state,
                                focusManager = focusManager,
                                event = event,
                                navHostController = nav,
                            )
                        }

                        GroupCreationScreens.CONFIRM_GROUP -> {
                            ConfirmGroupDetails(
                                state = state,
                                event = event,
                                navController = nav,
                            )
                        }
                    }
                }
            }
        }

        // Visibility depends only on successMessages being non-empty; the text shown is fixed
        // rather than taken from that field, and OK pops back out of the flow when nav is present.
        successDialog(
            show = state.successMessages.isNotEmpty(),
            message = "Group created successfully",
        ) {
            nav?.popBackStack()
        }

        // This dialog is driven by memberCreationErrorMessage being non-empty. OK clears the
        // member errors without leaving the screen.
        memberCreationErrorDialog(
            showDialog = state.memberCreationErrorMessage.isNotEmpty(),
            state,
            onOkClick = {
                event(CreateGroupAction.RolesStep)
            },
        )

        // A roles error reuses the success dialog with rolesErrorMessage as its text, and unlike
        // the general error dialog below, OK here leaves the flow by popping the back stack.
        successDialog(
            show = state.rolesErrorMessage.isNotEmpty(),
            message = state.rolesErrorMessage,
        ) {
            nav?.popBackStack()
        }

        // For general errors, OK clears the error and stays on this screen.
        successDialog(
            show = state.errorMessages.isNotEmpty(),
            message = state.errorMessages,
        ) {
            event(CreateGroupAction.MembersStep)
        }
    }
}

/**
 * The step's values live in state, so typing and ticking only show on screen after the event
 * handler produces a new state that carries them back.
 */
@Composable
fun GroupName(
    state: RegisterGroupState,
    focusManager: FocusManager,
    event: (CreateGroupEvent) -> Unit,
) {
    val groupName = state.groupName
    Column(modifier = Modifier.fillMaxSize()) {
        // The field shows state.groupName and reports each edit as an event; if the handler
        // ignores an edit, the text stays unchanged.
        textFieldOutlined(
            modifier = Modifier.fillMaxWidth(),
            value = groupName,
            label = stringResource(id = R.string.group_name),
            isPassword = false,
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(
                onNext = GroupNameClearFocusLambda(focusManager),
            ),
            onValueChange = GroupNameTextChangeLambda(event),
        )

        Spacer(modifier = Modifier.height(20.dp))
        TermsAndConditions()
        Spacer(modifier = Modifier.height(20.dp))

        Row(verticalAlignment = Alignment.CenterVertically) {
            // checked reads state.termsAccepted, so the tick changes only once the event callback
            // has updated the state.
            Checkbox(
                checked = state.termsAccepted,
                onCheckedChange = GroupNameNextLambda(event),
            )

            Spacer(modifier = Modifier.width(5.dp))

            Text(
                text = "I accept Terms and Conditions",
                style = TextStyle(
                    color = AppColors.outline,
                    fontSize = 15.sp,
                ),
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // Next enables only when both conditions hold, e.g. name "Abc" with terms unticked keeps
        // it disabled, and an empty name with terms ticked does too.
        filledButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Next",
            color = AppColors.primary,
            enabled = groupName.isNotEmpty() && state.termsAccepted,
            onClick = GroupNameMembersNavLambda(event),
        )
    }
}

/**
 * Everything sits in one LazyColumn, so the header, the member fields, the add and remove icons
 * and the buttons scroll together as a single list.
 */
@Composable
fun AddMembersScreen(
    state: RegisterGroupState,
    focusManager: FocusManager,
    event: (CreateGroupEvent) -> Unit,
    navController: NavHostController?,
) {
    val context = LocalContext.current

    Column(modifier = Modifier.fillMaxSize()) {
        LazyColumn {
            // The default member (this user's number) and the additional members' header.
            item(content = AddMembersScreenLambda1.content)

            // One number field a member; a refused number shows its error under the field.
            items(state.records) { record ->
                textFieldOutlined(
                    modifier = Modifier.fillMaxWidth(),
                    value = record.phoneNumber,
                    label = context.getString(R.string.member, record.id),
                    keyboardType = KeyboardType.Phone,
                    onValueChange = { event(SetPhoneNumber(record, it)) },
                    isError = record.errorMessage.isNotEmpty(),
                    errorMessage = record.errorMessage,
                )
            }

            item {
                FabRow(state = state, context = context, event = event)
            }

            item {
                // Previous returns to GROUP_NAME and Next moves on to MEMBER_ROLES; the second
                // argument of SwitchScreen is true for the backward move and false for the forward
                // one.
                ButtonsRow(
                    state = state,
                    context = context,
                    event = event,
                    outlinedButtonEvent = SwitchScreen(GroupCreationScreens.GROUP_NAME, true),
                    filledButtonEvent = SwitchScreen(GroupCreationScreens.MEMBER_ROLES, false),
                )
            }
        }
    }
}

/**
 * Shows the group name, each member's phone number with its role, and a masked pin field, then
 * sends ConfirmStep or goes back to the roles step.
 */
@Composable
fun ConfirmGroupDetails(
    state: RegisterGroupState,
    event: (CreateGroupEvent) -> Unit,
    navController: NavHostController?,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 10.dp),
    ) {
        val context = LocalContext.current
        Column(
            modifier = Modifier
                .padding(vertical = 5.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The header shows the name in capitals, e.g. "savings club" becomes "SAVINGS CLUB",
            // while state.groupName itself is left unchanged.
            SectionHeader(state.groupName.uppercase())

            Spacer(modifier = Modifier.height(5.dp))
            mwDivider(color = AppColors.outline)
        }

        LazyColumn {
            item(content = ConfirmGroupDetailsScreenLambda1.content)
            // Each row shows the record's phone number and role as they are held in state.records,
            // in list order.
            items(state.records) { record ->
                MemberItem(record.phoneNumber, record.role)
            }

            item {
                // isPassword together with the NumberPassword keyboard masks the digits; the field
                // is marked as an error while pinErrorMessages is non-empty and shows that text
                // under it.
                textFieldOutlined(
                    modifier = Modifier.fillMaxWidth(),
                    value = state.mpambaPin,
                    label = context.getString(R.string.deposit_pin),
                    isPassword = true,
                    imeAction = ImeAction.Done,
                    keyboardType = KeyboardType.NumberPassword,
                    onValueChange = { event(SetMpambaPin(it)) },
                    isError = state.pinErrorMessages.isNotEmpty(),
                    errorMessage = state.pinErrorMessages,
                )
            }

            item {
                // Confirm sends CreateGroupAction.ConfirmStep instead of switching screens, and
                // Previous goes back to MEMBER_ROLES.
                ButtonsRow(
                    state = state,
                    context = context,
                    event = event,
                    nextBtnText = "Confirm",
                    outlinedButtonEvent = SwitchScreen(GroupCreationScreens.MEMBER_ROLES, true),
                    filledButtonEvent = CreateGroupAction.ConfirmStep,
                )
            }
        }
    }
}

/**
 * Both buttons use the same enable rule as the GroupName step, a non-empty group name and accepted
 * terms, so on later steps they stay enabled as long as those first answers are kept. When
 * showFabRow is true, Next runs extraStartAction instead of sending filledButtonEvent; both
 * callers in this file leave it false, so for them Next always sends the event.
 */
@Composable
fun ButtonsRow(
    state: RegisterGroupState,
    context: Context,
    event: (CreateGroupEvent) -> Unit,
    backBtnText: String = "Previous",
    nextBtnText: String = "Next",
    showFabRow: Boolean = false,
    outlinedButtonEvent: CreateGroupEvent,
    filledButtonEvent: CreateGroupEvent,
    extraStartAction: () -> Unit = {},
) {
    Spacer(modifier = Modifier.height(10.dp))
    // Two weight(1f) buttons with a fixed 20 dp spacer between them split the remaining width
    // evenly, so both buttons are the same width.
    Row(
        modifier = Modifier
            .padding(bottom = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        outlinedButton(
            modifier = Modifier.weight(1f),
            text = backBtnText,
            color = AppColors.primary,
            isEnabled = state.groupName.isNotEmpty() && state.termsAccepted,
            onClick = {
                event(outlinedButtonEvent)
            },
        )

        Spacer(modifier = Modifier.width(20.dp))

        filledButton(
            modifier = Modifier.weight(1f),
            text = nextBtnText,
            color = AppColors.primary,
            enabled = state.groupName.isNotEmpty() && state.termsAccepted,
            onClick = {
                if (showFabRow) {
                    extraStartAction.invoke()
                } else {
                    event(filledButtonEvent)
                }
            },
        )
    }
}

@Composable
private fun FabRow(state: RegisterGroupState, context: Context, event: (CreateGroupEvent) -> Unit) {
    Row {
        // Adding is offered while there are fewer than 10 records
        AnimatedVisibility(visible = state.records.size < 10) {
            // The new record gets records.size + 1 and two empty strings, e.g. with three records
            // it passes 4; because removal below only ever takes the last record, this numbering
            // stays in sequence as long as the handler appends and removes as asked.
            IconButton(
                onClick = {
                    event(AddRecord(MemberRecord(state.records.size + 1, "", "")))
                },
                modifier = Modifier
                    .clip(CircleShape)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.LightGray, // Lighter top
                                Color.Gray, // Darker bottom
                            ),
                        ),
                    ),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.contact_book_icon),
                    contentDescription = "Add from Contacts",
                    tint = AppColors.primary,
                    modifier = Modifier
                        .size(40.dp)
                        .padding(10.dp),
                )
            }
        }

        // The remove button is hidden while only one record is left, so this control never empties
        // the list and last() is never called here on an empty list.
        AnimatedVisibility(visible = state.records.size > 1) {
            IconButton(
                onClick = {
                    event(RemoveRecord(state.records.last()))
                },
                modifier = Modifier
                    .clip(CircleShape)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.LightGray, // Lighter top
                                Color.Gray, // Darker bottom
                            ),
                        ),
                    ),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_remove_fab),
                    contentDescription = "Remove",
                    tint = AppColors.primary,
                    modifier = Modifier
                        .size(40.dp)
                        .padding(10.dp),
                )
            }
        }
    }
}

/**
 * Builds one styled sentence in which only the word "here" carries a URL annotation, and hands the
 * whole annotated text to the click handler.
 */
@SuppressLint("SuspiciousIndentation")
@Composable
fun TermsAndConditions() {
    val context = LocalContext.current
    val boldText = buildAnnotatedString {
        withStyle(
            style = SpanStyle(
                color = AppColors.outline,
                fontSize = 15.sp,
            ),
        ) {
            append("Please read and accept the terms and condition ")
        }

        withStyle(
            style = SpanStyle(
                color = AppColors.info,
                textDecoration = TextDecoration.Underline,
                fontSize = 15.sp,
            ),
        ) {
            append("here")
            // start = length - 4 works only because "here" has four characters and has just been
            // appended, so the annotation covers exactly that word; changing the word means
            // changing the 4 as well.
            addStringAnnotation(
                tag = "URL",
                annotation = "https://www.mobile-operator.example/personal/support/privacy-policy",
                start = length - 4,
                end = length,
            )
        }

        withStyle(
            style = SpanStyle(
                color = AppColors.outline,
                fontSize = 15.sp,
            ),
        ) {
            append(" to proceed.")
        }
    }

    // ClickableText reports the character offset that was tapped, and the handler receives the
    // annotated text built above, so the URL tag on "here" is what marks the tappable span.
    ClickableText(
        text = boldText,
        onClick = TermsAndConditionsLinkClick(boldText, context),
    )
}
