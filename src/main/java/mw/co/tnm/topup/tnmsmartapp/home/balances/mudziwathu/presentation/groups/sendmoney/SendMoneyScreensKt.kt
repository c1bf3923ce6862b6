package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.sendmoney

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
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.autoCompleteField
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.errorDialog
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.filledButton
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.textFieldOutlined
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.GroupBalanceCard
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors
import java.text.NumberFormat
import java.util.Locale

/**
 * Confirmation step. The toolbar back arrow returns to the Details screen through an event instead
 * of leaving the route.
 */
@Composable
fun ConfirmSendingMoney(
    navHostController: NavHostController,
    state: SendMoneyState,
    event: (SendMoneyEvent) -> Unit,
) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxSize()) {
        smartAppTopAppBar(stringResource(R.string.confirm_group_transfer), true) {
            event(Goto(Screen.SEND_MONEY_DETAILS))
        }
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp)) {
            Spacer(modifier = Modifier.height(20.dp))
            // Amount "25000" shows as "K25,000". "12.50" fails toIntOrNull and shows as "K0.00",
            // while the raw amount string is still passed unchanged as well.
            GroupBalanceCard(
                state.destinationAccountName,
                stringResource(R.string.l_k_amount),
                // Whole amount with thousands separators, "0.00" when the amount is not a number
                "K" + (state.amount.toIntOrNull()?.let { NumberFormat.getNumberInstance(Locale.US).format(it) } ?: "0.00"),
                state.destination,
                if (state.isMemberTransfer) "Phone Number" else "Group Code",
                state.amount,
                false,
            )
            Spacer(modifier = Modifier.height(20.dp))
            textFieldOutlined(
                Modifier.fillMaxWidth(),
                state.pin,
                stringResource(R.string.confirm_transfer),
                true,
                ImeAction.Done,
                KeyboardActions(onDone = SendMoneyDispatchHandler(event, context, state)),
                KeyboardType.Phone,
                { event(SetPin(it)) },
                false,
                errorMessage = "",
            )
            Spacer(modifier = Modifier.height(20.dp))
            filledButton(
                Modifier.fillMaxWidth(),
                stringResource(R.string.send),
                AppColors.red,
                enabled = state.pin.isNotEmpty(),
                onClick = NavigateToGroupDispatch(event, context, state, navHostController),
            )
        }
    }
}

/**
 * A whole-row tap target. Padding comes after clickable, so the padded area also takes the touch.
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
 * Hosts both steps of the transfer. groupCode must not be null, and title must not be null either,
 * because the Details screen force-unwraps it. Passing null for either crashes.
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
    // LaunchedEffect(Unit) runs once per entry into composition. Initialize gets the pin value
    // current at that moment, and later emissions are not re-sent.
    val pin = DataStoreManager(context).pinFlow.collectAsStateWithLifecycle("")
    LaunchedEffect(Unit) {
        event(Initialize(groupCode!!, isMemberTransfer, pin.value))
    }
    // Tracks state.isLoading on each recomposition. onRefresh is empty, so pulling does nothing
    // and the indicator only mirrors loading.
    val refreshState = rememberSwipeRefreshState(state.isLoading)
    Spacer(modifier = Modifier.height(20.dp))
    SwipeRefresh(
        state = refreshState,
        onRefresh = {},
        indicator = { indicatorState, triggerDistance ->
            SwipeRefreshIndicator(state = indicatorState, refreshTriggerDistance = triggerDistance)
        },
    ) {
        SendMoneyBody(state, title!!, navHostController, event, groupCode).content()
    }
    // The dialog stays up while errorMessage is non-empty. DismissError is the way out.
    errorDialog(state.errorMessage.isNotEmpty(), state.errorMessage) {
        event(SendMoneyAction.First)
    }
}

@Composable
fun SendMoneyDetails(
    title: String?,
    navHostController: NavHostController,
    state: SendMoneyState,
    event: (SendMoneyEvent) -> Unit,
    groupCode: String?,
) {
    val focusManager = LocalFocusManager.current
    Column(modifier = Modifier.fillMaxSize()) {
        smartAppTopAppBar(title!!, true) {
            navHostController.popBackStack()
        }
        Column(modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp)) {
            Spacer(modifier = Modifier.height(20.dp))
            // Member transfers pick a phone number from state.members, and group transfers type a
            // code. The code field is marked in error whenever any error message is set.
            if (state.isMemberTransfer) {
                autoCompleteField(state.members, "Phone Number", state.destination) {
                    event(SetDestination(it))
                }
            } else {
                textFieldOutlined(
                    Modifier.fillMaxWidth(),
                    state.destination,
                    "Group code",
                    false,
                    ImeAction.Next,
                    KeyboardActions(onNext = { focusManager.moveFocus(FocusDirection.Down) }),
                    KeyboardType.Text,
                    { event(SetDestination(it)) },
                    state.errorMessage.isNotEmpty(),
                    errorMessage = state.errorMessage,
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            textFieldOutlined(
                Modifier.fillMaxWidth(),
                state.amount,
                stringResource(R.string.l_k_amount),
                false,
                ImeAction.Done,
                KeyboardActions(onDone = {}),
                KeyboardType.Number,
                { event(SetAmount(it)) },
                false,
                errorMessage = "",
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Enabled only when both fields have text. The amount is not checked for being numeric
            // here.
            filledButton(
                Modifier.fillMaxWidth(),
                stringResource(R.string.send),
                AppColors.red,
                enabled = state.destination.isNotEmpty() && state.amount.isNotEmpty(),
            ) {
                // A group cannot send money to itself
                if (state.isMemberTransfer || state.destination != groupCode) {
                    // When a group targets its own code, sliding does nothing and no message is
                    // shown.
                    SendMoneyClick(state, groupCode, event)()
                }
            }
        }
        errorDialog(state.errorMessage.isNotEmpty(), state.errorMessage) {
            event(SendMoneyAction.First)
        }
    }
}
