package mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.groups.groupdeposit

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

// Written from their caller (GroupDeposit): a labelled field, numeric when asked
@Composable
internal fun fillInput(label: String, value: String, numeric: Boolean, onChange: (String) -> Unit) =
	OutlinedTextField(
		value = value,
		onValueChange = onChange,
		modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
		label = { Text(label) },
		keyboardOptions = KeyboardOptions(keyboardType = if (numeric) KeyboardType.Number else KeyboardType.Text),
		singleLine = true,
	)

// a receipt line: what, then its value at the end of the row
@Composable
internal fun receiptItem(type: String, value: String) = Row(modifier = Modifier.fillMaxWidth().padding(vertical = 2.dp)) {
	Text(type, color = AppColors.outline)
	Spacer(modifier = Modifier.weight(1f))
	Text(value)
}

// a full-width button that shows a spinner while isLoading
@Composable
internal fun loadingBtn(enabled: Boolean, text: String, isLoading: Boolean, onClick: () -> Unit) =
	Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
		if (isLoading) CircularProgressIndicator(modifier = Modifier.size(20.dp)) else Text(text)
	}
