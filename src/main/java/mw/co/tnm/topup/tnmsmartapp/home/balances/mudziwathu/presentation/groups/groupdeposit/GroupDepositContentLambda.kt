package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.filledButton
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.textFieldOutlined
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.GroupBalanceCard
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

class GroupDepositContentLambda(
    private val state: GroupDepositState,
    private val groupCode: String?,
    private val event: (GroupDepositEvent) -> Unit,
    private val focusManager: FocusManager,
    private val navHostController: NavHostController,
) {
    val content: @Composable () -> Unit = {
            // groupCode is force-unwrapped for the balance card, so a null code throws before the
            // amount field is emitted. Proceed is enabled only while the amount is non-empty. Only
            // the change handler is remembered, keyed on event; the other callbacks are rebuilt on
            // every recomposition.
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
                content = {
                    GroupBalanceCard(state.groupName, "Mpamba Balance", state.mpambaBalance, groupCode!!)
                    Spacer(modifier = Modifier.height(20.dp))
                    textFieldOutlined(
                        modifier = Modifier.fillMaxWidth(),
                        value = state.amount,
                        label = stringResource(R.string.amount),
                        isPassword = false,
                        imeAction = ImeAction.Next,
                        keyboardActions = KeyboardActions(onNext = GroupDepositClearFocusLambda(focusManager)),
                        keyboardType = KeyboardType.Decimal,
                        onValueChange = remember(event) { GroupDepositAmountChangeLambda(event) },
                        isError = false,
                        errorMessage = ""
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    Spacer(modifier = Modifier.height(25.dp))
                    filledButton(modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.proceed), color = AppColors.primary,
                        enabled = state.amount.isNotEmpty(),
                        onClick = GroupDepositValidateLambda(event, state, groupCode, navHostController))
                }
            )
    }
}
