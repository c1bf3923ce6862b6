/*
 * Draws the body of the group deposit screen: a balance card for the group, an amount field and a
 * proceed button, stacked from the top in a full-size column with horizontal padding. Input flows
 * out through event. Typing sends SetAmount through GroupDepositAmountChangeLambda, the IME Next
 * action moves focus, and the button sends ValidateTransaction, whose callback navigates to
 * confirm-deposit. When the change flags mark the input as unchanged and the composer is skipping,
 * the whole block is skipped and the earlier output is kept.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composer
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
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.FilledButton
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.TextFieldOutlined
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.viewgroup.GroupBalanceCard
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

class GroupDepositContentLambda(
    private val state: GroupDepositState,
    private val groupCode: String?,
    private val event: (GroupDepositEvent) -> Unit,
    private val `$dirty`: Int,
    private val focusManager: FocusManager,
    private val navHostController: NavHostController,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // The column is drawn unless p2 masked with 0b1011 equals 0b0010 and skipping is true. For
        // example, p2 = 0b0010 with skipping true takes the skip branch, while p2 = 0b0100 masks
        // to 0b0000 and always redraws.
        if (p2 and 0b1011 != 0b0010 || !p1.skipping) {
            // groupCode is force-unwrapped for the balance card and then passed to validation, so
            // a null group code throws when this content renders. remember(event) keeps one amount
            // handler per event sink across recompositions. The button stays disabled while the
            // amount string is empty.
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top,
                content = {
                    GroupBalanceCard(state.groupName, "Mpamba Balance", state.mpambaBalance, groupCode!!)
                    Spacer(modifier = Modifier.height(20.dp))
                    TextFieldOutlined(
                        modifier = Modifier.fillMaxWidth(),
                        text = state.amount,
                        placeholder = stringResource(R.string.amount),
                        readOnly = false,
                        imeAction = ImeAction.Next,
                        keyboardActions = KeyboardActions(onNext = GroupDepositClearFocusLambda(focusManager)),
                        keyboardType = KeyboardType.Decimal,
                        onValueChange = remember(event) { GroupDepositAmountChangeLambda(event) },
                        isError = false,
                        errorMessage = ""
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                    Spacer(modifier = Modifier.height(25.dp))
                    FilledButton(modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.proceed), color = AppColors.primary,
                        enabled = state.amount.isNotEmpty(),
                        action = GroupDepositValidateLambda(event, state, groupCode, navHostController))
                }
            )
        } else {
            // Skips the rest of this group, leaving the previously emitted content in place.
            p1.skipToGroupEnd()
        }
    }
}
