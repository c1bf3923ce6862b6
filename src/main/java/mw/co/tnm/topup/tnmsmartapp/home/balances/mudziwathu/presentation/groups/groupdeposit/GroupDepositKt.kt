/*
 * Draws the group deposit screen entirely from a GroupDepositState supplied by the caller and
 * sends every user action back through the event callback, so the composable keeps no form data of
 * its own. On entry it reads pinFlow from DataStoreManager and hands event and that value to
 * GroupDepositSubmitPinLambda as a Unit-keyed effect. It then shows the Mpamba balance, the group
 * code, an amount field, a receipt card built from state.receipt, and a Continue button that hands
 * off to GroupDepositValidateLambda. state.isLoading drives both the refresh spinner and the
 * button, and mpambaBalanceError controls the dialog at the bottom.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.successDialog
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager

/**
 * Every value shown comes from state and every edit leaves through event, so the caller's view
 * model is the single owner of the form. groupCode is nullable in its type, but both uses below
 * assert it with !!, so callers must pass a non-null code.
 */
@Composable
fun GroupDeposit(
    navHostController: NavHostController,
    state: GroupDepositState,
    event: (GroupDepositEvent) -> Unit,
    groupCode: String?
) {

    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // The manager is built from the current context during composition, and its pinFlow supplies
    // the value later sent with GetMpambaBalance.
    val dataStoreManager = DataStoreManager(context)
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and it
    // holds the given initial value until the flow first emits.
    val pinValue = dataStoreManager.pinFlow.collectAsStateWithLifecycle("")

    // Keyed on Unit, so this runs once when the screen enters composition: it clears the form and
    // asks for the wallet balance.
    LaunchedEffect(key1 = Unit, block = GroupDepositSubmitPinLambda(event, pinValue))

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The title is fixed text, and back pops this destination off the navigation stack.
        smartAppTopAppBar(
            "Group Deposit",
            onBackClick = {
                navHostController.popBackStack()
            }
        )

        // isRefreshing is taken from state.isLoading on each recomposition, so the spinner follows
        // any request that sets loading.
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = state.isLoading)

        Spacer(modifier = Modifier.height(20.dp))

        // onRefresh is empty, so a pull gesture starts no request; the indicator appears only
        // while isLoading is already true.
        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { },
            indicator = { refreshState, trigger ->
                SwipeRefreshIndicator(state = refreshState, refreshTriggerDistance = trigger)
            },
            content = {

                Column{
                    // Weights 1f and 0.4f split the width left after the spacer in a 1 to 0.4
                    // ratio, about 71% for the label and 29% for the balance.
                    Row(verticalAlignment = Alignment.CenterVertically) {

                        Text(text = "Your Mpamba A/C Balance:",
                            modifier = Modifier.weight(1f),
                            style = TextStyle(
                                fontSize = 14.sp,
                            )
                        )

                        // An empty Spacer with padding(4.dp) measures 8dp on each axis because
                        // padding is added on both sides; likewise 12.dp gives 24dp below.
                        Spacer(modifier = Modifier.padding(4.dp))

                        Text(text = state.mpambaBalance,
                            modifier = Modifier.weight(0.4f),
                            textAlign = TextAlign.End,
                            style = TextStyle(
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Bold,
                                color = MaterialTheme.colorScheme.primary
                            )
                        )

                    }

                    Spacer(modifier = Modifier.padding(8.dp))

                    Column(modifier = Modifier.fillMaxSize()) {

                        Spacer(modifier = Modifier.padding(12.dp))

                        // onChange discards input, so this field always shows the navigation
                        // argument whatever is typed.
                        fillInput("Group Code", groupCode!!, numeric = true, onChange = {})

                        Spacer(modifier = Modifier.padding(12.dp))

                        // Each keystroke goes out as SetAmount; the field only changes once the
                        // view model writes the new text into state.amount.
                        fillInput("Amount (MWK)", state.amount,  numeric = true, onChange = {
                            event(SetAmount(it))
                        })

                        Spacer(modifier = Modifier.padding(8.dp))

                        // The text is shown as given; this screen does not compute it.
                        Text(text = state.amountDescription,
                            modifier = Modifier.fillMaxWidth(),
                            style = TextStyle(
                                fontSize = 14.sp,
                            )
                        )

                        Spacer(modifier = Modifier.padding(12.dp))


                        Text(text = "Receipt",
                            modifier = Modifier.fillMaxWidth(),
                            style = TextStyle(
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        )

                        Spacer(modifier = Modifier.padding(4.dp))

                        // Modifier order matters: the first padding(10.dp) lies outside the
                        // background and border as a margin, and the last pads the rows inside the
                        // border.
                        Column(
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(10.dp)
                                .background(
                                    color = MaterialTheme.colorScheme.surface,
                                    RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp)
                                )
                                .border(
                                    1.dp,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    RoundedCornerShape(8.dp, 8.dp, 8.dp, 8.dp)
                                )
                                .padding(10.dp)
                        ) {

                            // Every receipt row reads state.receipt, so it shows whatever the view
                            // model last stored there.
                            receiptItem(type = "Group Code:", value = state.receipt.destinationAccount)

                            receiptItem(type = "Group Name:", value = state.receipt.destinationAccountName)

                            // The currency prefix has no space, so an amount of 500 renders as
                            // MWK500.
                            receiptItem(type = "Amount:", value = "MWK${state.receipt.amount}")

                            receiptItem(type = "Date and Time:", value = state.receipt.date)

                            receiptItem(type = "Trans Fee:", value = state.receipt.transactionFee)

                            receiptItem(type = "Cashout Fee:", value = state.receipt.cashOutFee)

                            Spacer(modifier = Modifier.padding(8.dp))

                            Text(text = "*You will not be charged any transaction fees if you opt to pay from your Bank Account!",
                                modifier = Modifier.fillMaxWidth(),
                                style = TextStyle(
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontStyle = FontStyle.Italic,
                                    color = MaterialTheme.colorScheme.surfaceTint
                                )
                            )

                            Spacer(modifier = Modifier.padding(8.dp))

                            // Continue is enabled once an amount is entered; it validates the deposit
                            // and opens its confirmation. Loading is shown separately through isLoading.
                            loadingBtn(
                                enabled = state.amount.isNotEmpty(),
                                text = stringResource(R.string.txt_continue),
                                isLoading = state.isLoading) {
                                // A new GroupDepositValidateLambda is built on each click from
                                // that moment's state and controller, and the trailing () invokes
                                // it at once.
                                GroupDepositValidateLambda(event, state, groupCode!!, navHostController)()
                            }


                        }

                    }


                }




            }
        )

        // This dialog shows balance errors and is visible whenever mpambaBalanceError is
        // non-empty. Dismissing it asks for the balance again.
        successDialog(
            show = state.mpambaBalanceError.isNotEmpty(),
            message = state.mpambaBalanceError,
            onDismiss = { event(GetMpambaBalance(pinValue.value)) }
        )

    }

}
