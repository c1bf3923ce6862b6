/*
 * Draws the add-member screen: a top bar whose back action pops navigation, then a swipe-refresh
 * wrapper around NewMemberContent. The stored PIN is read from DataStoreManager as a
 * lifecycle-aware flow, and the group code comes from the navigation arguments. Both are passed
 * down with a fixed role code, and user actions leave through event.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.data.local.DataStoreManager

@Composable
fun NewMemberScreen(
    navHostController: NavHostController,
    state: AddMemberState,
    event: (NewMemberAction) -> Unit,
    arguments: NavBackStackEntry
) {

    val launchQrReader = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val dataStoreManager = DataStoreManager(context)
    // Until DataStore emits, the PIN is the empty string, so NewMemberContent first sees an empty
    // PIN.
    val userPin = dataStoreManager.pinFlow.collectAsStateWithLifecycle(initialValue = "")
    val userRoles = dataStoreManager.rolesFlow.collectAsStateWithLifecycle(initialValue = "")
    // This is null when there is no arguments bundle or no group-code key, and NewMemberContent
    // then receives a null code.
    val groupCode = arguments.arguments?.getString("group-code")

    // The spinner follows state.isLoading instead of user pulls.
    val refreshState = rememberSwipeRefreshState(state.isLoading)


    Column(
        modifier = Modifier.fillMaxSize()
    ) {

        smartAppTopAppBar(title = "Add New Member",
            onBackClick = {navHostController.navigateUp()}
        )
        Spacer(modifier = Modifier.padding(20.dp))
        SwipeRefresh(
            state = refreshState,
            onRefresh = {},
            indicator = { indicatorState, trigger ->
                SwipeRefreshIndicator(state = indicatorState, refreshTriggerDistance = trigger)
            },
        ){


            // The member is added with the admin_role_cps_code string resource as role code.
            val roleCode = stringResource(id = R.string.admin_role_cps_code)
            NewMemberContent(
                state = state,
                event = event,
                pin = remember(userPin.value) { mutableStateOf(userPin.value) },
                code = groupCode,
                memberRole = remember(roleCode) { mutableStateOf(roleCode) },
                navHostController = navHostController,
            )
        }
    }
}
