/*
 * Renders the invite-confirmation screen as a stateless composable that draws the given state and
 * sends every user action up through the event callback. Typed text goes out as SetCodeEvent, the
 * Confirm button sends the stored pin with the current code, and dismissing a dialog sends the
 * clearing event object. The view model that handles these events writes back isLoading,
 * successMessage and errorMessage, which drive the refresh indicator and the two dialogs.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.successDialog
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager

@Composable
fun ConfirmGroupInvite(
    navHostController: NavHostController,
    state: ConfirmGroupInviteState,
    event: (ConfirmGroupInviteEvent) -> Unit
) {

    val context = LocalContext.current
    // The pin is read from DataStore as a flow and starts as an empty string, so a Confirm tap
    // before the first emission sends an empty pin.
    val pin by DataStoreManager(context).pinFlow.collectAsStateWithLifecycle(initialValue = "")

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        smartAppTopAppBar(
            title = "Confirm Group Invite",
            onBackClick = { navHostController.popBackStack() }
        )

        Spacer(modifier = Modifier.height(20.dp))

        // The indicator mirrors state.isLoading, which the view model holds true only while a
        // confirm request is in flight.
        SwipeRefresh(
            state = rememberSwipeRefreshState(state.isLoading),
            onRefresh = {},
            indicator = { swipeRefreshState, refreshTrigger ->
                SwipeRefreshIndicator(
                    state = swipeRefreshState,
                    refreshTriggerDistance = refreshTrigger
                )
            }
        ) {

            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                OutlinedTextField(
                    value = state.code,
                    onValueChange = { event(SetCodeEvent(it)) },
                    label = { Text(text = "Invite code") }
                )

                Spacer(modifier = Modifier.height(20.dp))

                // The pin and state.code are read at tap time, so the request carries the code as
                // last written back by SetCodeEvent rather than a value captured earlier.
                Button(onClick = { event(ConfirmInviteEvent(pin, state.code)) }) {
                    Text(text = "Confirm")
                }
            }
        }

        // Shown while successMessage is non-empty; dismissing first clears both messages through
        // the event object and then leaves the screen, so the dialog does not reappear if the user
        // returns here.
        successDialog(
            show = state.successMessage.isNotEmpty(),
            message = state.successMessage,
            onDismiss = {
                event(ConfirmGroupInviteEventObject.Instance)
                navHostController.popBackStack()
            }
        )

        // Shown while errorMessage is non-empty; dismissing only clears the messages and keeps the
        // user on this screen to edit the code and try again.
        successDialog(
            show = state.errorMessage.isNotEmpty(),
            message = state.errorMessage,
            onDismiss = { event(ConfirmGroupInviteEventObject.Instance) }
        )
    }
}
