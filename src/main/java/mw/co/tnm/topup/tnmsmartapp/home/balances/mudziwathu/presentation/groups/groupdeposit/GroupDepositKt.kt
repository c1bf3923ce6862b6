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
 * Group deposit screen: the group's balance card, the amount and Proceed, which validates the
 * deposit and then opens the confirmation.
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
    val dataStoreManager = DataStoreManager(context)
    val pinValue = dataStoreManager.pinFlow.collectAsStateWithLifecycle("")

    // Keyed on Unit, so this runs once when the screen enters composition: it clears the form and
    // asks for the wallet balance.
    LaunchedEffect(key1 = Unit, block = GroupDepositSubmitPinLambda(event, pinValue))

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        smartAppTopAppBar(
            "Group Deposit",
            onBackClick = {
                navHostController.popBackStack()
            }
        )

        // The indicator follows state.isLoading, so it spins whenever a collector sets loading,
        // not only after a pull gesture.
        val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = state.isLoading)

        Spacer(modifier = Modifier.height(20.dp))

        SwipeRefresh(
            state = swipeRefreshState,
            onRefresh = { },
            indicator = GroupDepositSwipeRefreshIndicatorLambda.content,
            content = GroupDepositContentLambda(state, groupCode, event, focusManager, navHostController).content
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
