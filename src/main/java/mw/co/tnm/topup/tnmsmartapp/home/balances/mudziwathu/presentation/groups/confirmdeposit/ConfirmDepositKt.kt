/*
 * Renders the confirmation step of a group deposit entirely from GroupDepositState: the source
 * wallet, the amount with thousands separators, the group name and a read-only reference, with a
 * Confirm button held at the bottom. The composable keeps no state of its own beyond scroll and
 * refresh UI state, and each user decision leaves through event as ConfirmDepositEventObject.
 * state.isLoading drives a pull-to-refresh indicator and a non-empty state.errorMessage raises a
 * dialog, while the top bar's back action navigates up the host controller.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import java.text.NumberFormat
import java.util.Locale

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite.NavigateBackAction
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositState
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.successDialog
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

@Composable
fun ConfirmDeposit(
    navHostController: NavHostController,
    state: GroupDepositState,
    event: (Any) -> Unit) {
    // Amount with grouping separators, "0.00" when it is not a whole number
    val amount = state.amount.toIntOrNull()?.let {
        // Locale.US fixes comma grouping whatever the device locale, so "1234567" becomes
        // "1,234,567"; a digit string beyond Int range such as "3000000000" also fails toIntOrNull
        // and shows the fallback.
        NumberFormat.getNumberInstance(Locale.US).format(it)
    } ?: "0.00"
    val context  = LocalContext.current
    // The Box lets the dialog below be placed as a sibling of the whole screen Column rather than
    // inside the scrolling content.
    Box {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            // The back arrow only calls navigateUp through NavigateBackAction; it sends nothing
            // through event.
            smartAppTopAppBar(
                title = stringResource(id = R.string.confirm),
                backNavigationAction = NavigateBackAction(navHostController = navHostController)
            )

            // The indicator mirrors state.isLoading, so it shows while that flag is true;
            // onRefresh is empty, so pulling down starts no reload.
            val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = state.isLoading)

            Spacer(modifier = Modifier.height(20.dp))

            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = {},
                indicator = { swipeState, trigger ->
                    SwipeRefreshIndicator(
                        state = swipeState,
                        refreshTriggerDistance = trigger,
                        contentColor = MaterialTheme.colorScheme.primary,
                        backgroundColor = MaterialTheme.colorScheme.background
                    )
                }
            ){
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Only this details Column scrolls; because it sits in the fillMaxSize column
                    // above the weighted Spacer, the Confirm button stays at the bottom instead of
                    // scrolling away.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.Start
                    ) {

                        Text(text = "Transfer From",
                            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp), color = Color.Gray)

                        Text(text = "Your Wallet",
                            style = TextStyle(
                                fontWeight = FontWeight.SemiBold, fontSize = 14.sp,
                                color = Color.Black,
                            )
                        )

                        Spacer(modifier = Modifier.height(10.dp))

                        Text(text = "Amount",
                            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp), color = Color.Gray)

                        // Shows the formatted amount, for example MWK 15,000 when state.amount is
                        // "15000", or MWK 0.00 when it is not a parsable whole number.
                        Text(text = "MWK $amount",
                            style = TextStyle(
                                fontWeight = FontWeight.SemiBold, fontSize = 14.sp,
                                color = Color.Black,
                            )
                        )

                        Spacer(modifier = Modifier.height(10.dp))

                        Text(text = "Mudziwathu",
                            style = MaterialTheme.typography.bodyMedium.copy(fontSize = 12.sp), color = Color.Gray)

                        Text(text = state.groupName,
                            style = TextStyle(
                                fontWeight = FontWeight.SemiBold, fontSize = 14.sp,
                                color = Color.Black,
                            )
                        )

                        Spacer(modifier = Modifier.height(10.dp))

                        // Disabled and with a no-op onValueChange, the field is display only: the
                        // reference comes from state.referenceText and cannot be edited here.
                        OutlinedTextField(
                            value = state.referenceText,
                            onValueChange = {},
                            enabled = false,
                            label = { Text(text = "Reference", style = MaterialTheme.typography.bodyMedium.copy(color = Color.Black)) },
                            singleLine = true,
                            modifier = Modifier
                                .fillMaxWidth(),
                        )
                    }

                    // The weighted Spacer takes all height left in the fillMaxSize column, pushing
                    // the button to the bottom edge.
                    Spacer(modifier = Modifier.weight(1.0f))

                    // Confirm neither validates nor navigates here; it only hands
                    // ConfirmDepositEventObject to event for the caller to act on.
                    OutlinedButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(15.dp)
                            .height(50.dp),
                        shape = RoundedCornerShape(10.dp),
                        colors = ButtonDefaults.outlinedButtonColors(
                            containerColor = AppColors.primary,
                            contentColor = Color.Black
                        ),
                        border = BorderStroke(1.dp, AppColors.primary),
                        onClick = { event(ConfirmDepositEventObject) }
                    ) {

                        // The label's own white colour overrides the button's black contentColor,
                        // so white text sits on the primary container.
                        Text(
                            text = "Confirm",
                            style = TextStyle(
                                fontWeight = FontWeight.SemiBold,
                                fontSize = 16.sp,
                                color = Color.White
                            ),
                        )
                    }
                }
            }
        }

        // Shown whenever state.errorMessage is non-empty, with that text as its message; its
        // callback dispatches the same ConfirmDepositEventObject as the Confirm button, so the
        // handler receives identical events from both.
        successDialog(
            show = state.errorMessage.isNotEmpty(),
            message = state.errorMessage
        ) {
            event(ConfirmDepositEventObject)
        }
    }
}
