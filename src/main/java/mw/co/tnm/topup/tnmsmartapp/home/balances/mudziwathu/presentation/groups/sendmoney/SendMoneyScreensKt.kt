/*
 * Compose screens for a two-step money transfer: a details form for the destination and amount,
 * then a confirmation form for the PIN. SendMoney is the entry point. It reads the stored PIN,
 * sends Initialize once, and shows one of the two forms according to state.screen. The forms only
 * render the SendMoneyState they are given and report every user action upward as a
 * SendMoneyEvent, so changes come back through whoever handles those events. A non-empty
 * state.errorMessage opens an alert, and dismissing it sends DismissError.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.AlertError
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.AppToolbar
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.GroupCode
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.Pin
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.SlideButton
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.Group
import mw.co.tnm.topup.tnmsmartapp.theme.colorRed
import java.text.NumberFormat
import java.util.Locale

/**
 * Confirmation step: shows a summary of the transfer and collects the PIN. The toolbar back action
 * returns to the details form through an event instead of popping navigation.
 */
@Composable
fun ConfirmSendingMoney(
    navHostController: NavHostController,
    state: SendMoneyState,
    event: (SendMoneyEvent) -> Unit,
) {
    // Read during composition because the toast callbacks below run outside it, where composition
    // locals cannot be read.
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
        AppToolbar(stringResource(R.string.confirm_group_transfer)) {
            event(Goto(Screen.SEND_MONEY_DETAILS))
        }
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp)) {
            Spacer(modifier = Modifier.height(20.dp))
            // Amount "25000" shows as "K25,000", "12.50" as "K12.5" and a non-number as "K0.00",
            // while the raw amount string is still passed unchanged as well.
            Group(
                state.destinationAccountName,
                stringResource(R.string.l_k_amount),
                // Whole amount with thousands separators, "0.00" when the amount is not a number
                "K" + (state.amount.toDoubleOrNull()?.let { NumberFormat.getNumberInstance(Locale.US).format(it) } ?: "0.00"),
                state.destination,
                if (state.isMemberTransfer) "Phone Number" else "Group Code",
                state.amount,
                false,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Pressing Done submits only when a PIN is present. Its callback only shows a toast,
            // while the slide button's callback also pops the back stack.
            Pin(
                Modifier.fillMaxWidth(),
                state.pin,
                stringResource(R.string.confirm_transfer),
                true,
                ImeAction.Done,
                KeyboardActions(onDone = {
                    if (state.pin.isNotEmpty()) {
                        event(SendMoney { Toast.makeText(context, "Money sent successfully", Toast.LENGTH_SHORT).show() })
                    }
                }),
                KeyboardType.Phone,
                { event(UpdatePin(it)) },
                false,
                errorMessage = "",
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Disabled until a PIN is typed, matching the Done check in the PIN field.
            SlideButton(
                Modifier.fillMaxWidth(),
                stringResource(R.string.send),
                colorRed,
                enabled = state.pin.isNotEmpty(),
            ) {
                event(SendMoney {
                    Toast.makeText(context, "Money sent successfully", Toast.LENGTH_SHORT).show()
                    navHostController.popBackStack()
                })
            }
        }
    }
}

/**
 * Clickable row that hands its own title to onSelect, so the caller tells items apart by their
 * text.
 */
@Composable
fun ItemsCategory(
    title: String,
    onSelect: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(title) }
            .padding(10.dp)
    ) {
        Text(text = title, fontSize = 16.sp)
    }
}

/**
 * isMemberTransfer chooses between sending to a member's phone number and sending to another
 * group's code. groupCode must not be null, because it is force-unwrapped when the flow is
 * initialised.
 */
@Composable
fun SendMoney(
    navHostController: NavHostController,
    isMemberTransfer: Boolean = true,
    state: SendMoneyState,
    event: (SendMoneyEvent) -> Unit,
    title: String? = "Send Money",
    groupCode: String?,
) {
    val context = LocalContext.current
    // Starts empty and updates once the stored PIN is read from the data store.
    val pin = DataStoreManager(context).pinFlow.collectAsStateWithLifecycle("")
    // Keyed on Unit, so this runs once while the screen stays composed. It passes pin.value as it
    // is at that moment, which can still be the empty initial value if the store has not emitted
    // yet.
    LaunchedEffect(Unit) {
        event(Initialize(groupCode!!, isMemberTransfer, pin.value))
    }
    // The spinner follows state.isLoading from the event handler. A pull gesture sends no event.
    val refreshState = rememberSwipeRefreshState(state.isLoading)
    Spacer(modifier = Modifier.height(20.dp))
    SwipeRefresh(
        state = refreshState,
        onRefresh = {},
        indicator = { indicatorState, triggerDistance ->
            SwipeRefreshIndicator(state = indicatorState, refreshTriggerDistance = triggerDistance)
        },
    ) {
        // Any screen other than CONFIRM falls back to the details form.
        if (state.screen == Screen.CONFIRM) {
            ConfirmSendingMoney(navHostController, state, event)
        } else {
            SendMoneyDetails(title, navHostController, state, event, groupCode)
        }
    }
    AlertError(state.errorMessage.isNotEmpty(), state.errorMessage) {
        event(DismissError)
    }
}

/**
 * First step: collects the destination and the amount. The destination is either a member's phone
 * number chosen through GroupCode or a typed group code. title must be non-null because it is
 * force-unwrapped, and the toolbar back action pops navigation.
 */
@Composable
fun SendMoneyDetails(
    title: String?,
    navHostController: NavHostController,
    state: SendMoneyState,
    event: (SendMoneyEvent) -> Unit,
    groupCode: String?,
) {
    // Used only to move focus from the group code field to the amount field when Next is pressed.
    val focusManager = LocalFocusManager.current
    Column(modifier = Modifier.fillMaxSize()) {
        AppToolbar(title!!) {
            navHostController.popBackStack()
        }
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp)) {
            Spacer(modifier = Modifier.height(20.dp))
            // Member transfers pick a phone number from state.members. Group transfers type a code
            // as free text.
            if (state.isMemberTransfer) {
                GroupCode(state.members, "Phone Number", state.destination) {
                    event(UpdateDestination(it))
                }
            } else {
                // The error flag is tied to any non-empty errorMessage, so every error also
                // highlights this field, not only errors about the code.
                Pin(
                    Modifier.fillMaxWidth(),
                    state.destination,
                    "Group code",
                    false,
                    ImeAction.Next,
                    KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                    KeyboardType.Text,
                    { event(UpdateDestination(it)) },
                    state.errorMessage.isNotEmpty(),
                    errorMessage = state.errorMessage,
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The amount stays as raw text, and Done does nothing. The number keyboard is the only
            // restriction here, so the confirmation screen later shows a non-numeric value as
            // K0.00.
            Pin(
                Modifier.fillMaxWidth(),
                state.amount,
                stringResource(R.string.l_k_amount),
                false,
                ImeAction.Done,
                KeyboardActions(onDone = {}),
                KeyboardType.Number,
                { event(UpdateAmount(it)) },
                false,
                errorMessage = "",
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Enabled only when both fields are filled. For example, destination "G2" with an
            // empty amount leaves the button disabled.
            SlideButton(
                Modifier.fillMaxWidth(),
                stringResource(R.string.send),
                colorRed,
                enabled = state.destination.isNotEmpty() && state.amount.isNotEmpty(),
            ) {
                // A group cannot send money to itself
                if (state.isMemberTransfer || state.destination != groupCode) {
                    // SendMoneyClick returns a function that is invoked at once. For a group
                    // transfer from "G1", entering "G1" skips this call, so the slide does nothing
                    // and shows no error.
                    SendMoneyClick(state, groupCode, event)()
                }
            }
        }
        AlertError(state.errorMessage.isNotEmpty(), state.errorMessage) {
            event(DismissError)
        }
    }
}
