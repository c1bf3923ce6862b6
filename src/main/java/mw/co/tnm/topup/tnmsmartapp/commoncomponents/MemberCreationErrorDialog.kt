package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.creategroup.RegisterGroupState
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

// Written from its caller (the group registration screen): the message of a registration that
// refused some members, then one line a refused member.
@Composable
fun memberCreationErrorDialog(showDialog: Boolean, state: RegisterGroupState, onOkClick: () -> Unit) {
	if (showDialog) {
		AlertDialog(
			onDismissRequest = onOkClick,
			confirmButton = { TextButton(onClick = onOkClick) { Text("OK", color = AppColors.primary) } },
			text = { Text((listOf(state.memberCreationErrorMessage) + state.memberCreationErrors).joinToString("\n")) },
		)
	}
}
