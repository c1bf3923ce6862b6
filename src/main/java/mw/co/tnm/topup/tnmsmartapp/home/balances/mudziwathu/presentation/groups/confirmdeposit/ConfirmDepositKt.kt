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
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositState
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.smartAppTopAppBar
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.successDialog
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Confirmation screen for a group deposit: the group and amount, the wallet PIN and Send.
 */
@Composable
fun ConfirmDeposit(
    navHostController: NavHostController,
    state: GroupDepositState,
    event: (GroupDepositEvent) -> Unit) {
    // Amount with grouping separators, "0.00" when it is not a whole number
    val amount = state.amount.toIntOrNull()?.let {
        // Locale.US fixes comma grouping whatever the device locale, so "12500" shows as "12,500".
        // Decimal or blank input such as "12.5" or "" fails toIntOrNull.
        NumberFormat.getNumberInstance(Locale.US).format(it)
    } ?: "0.00"
    val context  = LocalContext.current
    // Box lets the dialog below draw over the whole column instead of being stacked after it.
    Box {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            smartAppTopAppBar(
                title = stringResource(id = R.string.confirm),
                onBackClick = NavigateBackAction(navHostController = navHostController)
            )

            // The indicator follows state.isLoading only. onRefresh is empty, so a pull gesture
            // starts no reload.
            val swipeRefreshState = rememberSwipeRefreshState(isRefreshing = state.isLoading)

            Spacer(modifier = Modifier.height(20.dp))

            SwipeRefresh(
                state = swipeRefreshState,
                onRefresh = {},
                indicator = SwipeRefreshIndicatorLambda.content,
                content = ConfirmDepositColumn(state, amount, event, 0, context, navHostController).content
            )
        }

        // Shown whenever errorMessage is non-empty, with that text as the message. An empty string
        // hides the dialog.
        successDialog(
            show = state.errorMessage.isNotEmpty(),
            message = state.errorMessage,
            onDismiss = SecondActionClick(event)
        )
    }
}
