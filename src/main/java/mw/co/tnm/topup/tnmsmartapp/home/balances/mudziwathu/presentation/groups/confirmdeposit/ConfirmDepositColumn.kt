package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmdeposit

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit.GroupDepositState
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.GroupBalanceCard
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.filledButton
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.textFieldOutlined
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Column body of the confirm-deposit screen. It shows the balance card, then the PIN field, then
 * the send button, separated by spacers.
 */
internal class ConfirmDepositColumn(
    private val state: GroupDepositState,
    private val formattedAmount: String,
    private val event: Function1<GroupDepositEvent, Unit>,
    private val dirty: Int,
    private val context: Context,
    private val navHostController: NavHostController
) {
    val content: @Composable () -> Unit = {
            Column(modifier = Modifier.padding(horizontal = 10.dp)) {
            // All three spacers share this one value, so changing it changes every gap.
            val spacing = 20.dp
            Spacer(modifier = Modifier.height(spacing))
            GroupBalanceCard(
                state.groupName,
                stringResource(R.string.deposit_amount),
                "K" + formattedAmount,
                state.groupCode,
                "Group Code",
                state.amountDescription,
                false
            )
            Spacer(modifier = Modifier.height(spacing))
            val fillMaxWidth = Modifier.fillMaxWidth()
            val pinLabel = stringResource(R.string.deposit_pin)
            // The keyboard action and the button both send a SendMoney event. Only the button's
            // follow-up also navigates.
            val keyboardActions = KeyboardActions(onDone = OnSendMoneyClicked(event, state, context))
            // Any non-empty pinError flags the field and is also passed as its message text.
            val isPinError = state.pinError.length > 0
            // The pin handler is kept across recompositions while the event callback stays the same
            val pinChangeHandler = remember(event) { OnPinChanged(event) }
            textFieldOutlined(
                fillMaxWidth,
                state.mpambaPin,
                pinLabel,
                true,
                ImeAction.Done,
                keyboardActions,
                KeyboardType.Phone,
                pinChangeHandler,
                isPinError,
                errorMessage = state.pinError,
            )
            Spacer(modifier = Modifier.height(spacing))
            // Enabled only for a PIN of exactly four characters. For example "1234" enables it,
            // while "123" and "12345" do not.
            filledButton(
                fillMaxWidth,
                stringResource(R.string.deposit_send),
                AppColors.primary,
                state.mpambaPin.length == 4,
                OnGroupSendAction(event, state, context, navHostController),
            )
            }
    }
}
