package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.nav

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.confirmgroupinvite.ConfirmGroupInviteState
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

// Written from its caller (the invite deep link): asks to join the group of the link; Accept hands
// the group on, Decline leaves. The answer of the server replaces the question, and OK closes it.
@Composable
fun AcceptGroupDialog(
	groupId: String,
	amount: String,
	senderPhone: String?,
	uiState: ConfirmGroupInviteState,
	onAccept: (String) -> Unit,
	onDecline: (String) -> Unit,
	onDismiss: () -> Unit,
) {
	val answer = uiState.successMessage.ifEmpty { uiState.errorMessage }
	AlertDialog(
		onDismissRequest = onDismiss,
		title = { Text("Group invitation") },
		text = { Text(answer.ifEmpty { if (uiState.isLoading) "Please wait..." else "Join the group $groupId?" }) },
		confirmButton = {
			if (answer.isEmpty()) TextButton(onClick = { onAccept(groupId) }) { Text("Accept", color = AppColors.primary) }
			else TextButton(onClick = { onDismiss(); onDecline(groupId) }) { Text("OK", color = AppColors.primary) }
		},
		dismissButton = {
			if (answer.isEmpty()) TextButton(onClick = { onDecline(groupId) }) { Text("Decline", color = AppColors.red) }
		},
	)
}
