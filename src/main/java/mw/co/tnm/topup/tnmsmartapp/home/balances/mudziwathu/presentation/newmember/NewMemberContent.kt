/*
 * Draws the add-member form, a phone number field above an Add button in a padded column, with two
 * message dialogs layered in the same Box. User input leaves only as NewMemberAction events
 * through event. The field shows state.phoneNumber, so each keystroke goes through the view model
 * before it appears. The pin and memberRole holders are read when Add is clicked, and code is
 * passed along unchanged.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.newmember

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.filledButton
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.successDialog
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.textFieldOutlined
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

@Composable
fun NewMemberContent(
    state: AddMemberState,
    event: (NewMemberAction) -> Unit,
    pin: MutableState<String>,
    code: String?,
    memberRole: MutableState<String>,
    navHostController: NavHostController
) {

    val horizontalAlignment = Alignment.CenterHorizontally
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.dp),
            horizontalAlignment = horizontalAlignment
        ) {
            // The field is marked as in error only while msisdnErrorMessage is non-empty.
            textFieldOutlined(
                modifier = Modifier
                    .fillMaxWidth(),
                value = state.phoneNumber,
                label = stringResource(id = R.string.txt_enter_account_number),
                isPassword = false,
                keyboardActions = KeyboardActions(onNext = NoOpTextFieldListener),
                keyboardType = KeyboardType.Phone,
                onValueChange = remember(event) { SearchTextChangeListener(event) },
                isError = state.msisdnErrorMessage.isNotEmpty(),
                errorMessage = state.msisdnErrorMessage
            )
            // Together with the next spacer this leaves a 50 dp gap (20 + 30) between the field
            // and the button.
            Spacer(modifier = Modifier.height(20.dp))
            Spacer(modifier = Modifier.height(30.dp))
            filledButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Add",
                color = AppColors.primary,
                onClick = remember(event, pin, code, state, memberRole) {
                    // Keyed on state as well, because AddMemberClickAction keeps the state it was
                    // built with; a fresh instance after each state change makes a click send the
                    // latest phone number.
                    AddMemberClickAction(event = event,pin=pin,code=code,state=state,memberRole=memberRole)
                },
            )

        }

        // Shown while successMessage is non-empty; its callback pops the back stack to the group
        // screen.
        successDialog(state.successMessage.isNotEmpty(), state.successMessage, NavigateToGroupAction(navHostController))
        // Shown while errorMessage is non-empty; its callback sends NewMemberActionItem, which
        // empties both messages, hides the dialog and leaves the form open for another try.
        successDialog(state.errorMessage.isNotEmpty(), state.errorMessage, remember(event) { ResetMessagesAction(event) })

    }

}
