/*
 * Builds the invite confirmation form: an instruction, a code field and a Confirm button, all read
 * from ConfirmGroupInviteState. The composable holds no text of its own; what the field shows and
 * any error come from state, and every change goes out through event. The keyboard Done action is
 * IgnoreTextAction, so Done does nothing.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import mw.co.tnm.topup.tnmsmartapp.commoncomponents.filledButton
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.textFieldOutlined
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

@Composable
fun ConfirmGroupInviteContent(
    state: ConfirmGroupInviteState,
    event: (Any) -> Unit,
    pin: MutableState<String>
) {
    Column(
        modifier = Modifier.padding(horizontal = 10.dp)
    ) {
        Text(
            text = "Please enter the code sent to you through SMS to confirm your group invite"
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The field shows state.code and sends each edit as a SetCodeEvent, so typed text appears
        // only once the state holder updates code; a flag true whenever errorMessage is non-empty
        // is passed alongside the message.
        textFieldOutlined(
            Modifier.fillMaxWidth(),
            state.code,
            "Enter Code",
            false,
            ImeAction.Done,
            KeyboardActions(
                onDone = IgnoreTextAction
            ),
            KeyboardType.Phone,
            SetCodeTextAction(event),
            state.errorMessage.isNotEmpty(),
            errorMessage = state.errorMessage
        )

        Spacer(modifier = Modifier.height(20.dp))

        // ConfirmPinAction reads pin.value at click time, so it sends whatever the caller-owned
        // pin holds then; nothing in this form writes pin.
        filledButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Confirm",
            color = AppColors.primary,
            onClick = ConfirmPinAction(event, state, pin),
        )
    }
}
