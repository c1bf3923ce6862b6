package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

// The common components under the names the group transfer screens call them by, written from those callers.

// The top bar with a back arrow
@Composable
fun AppToolbar(title: String, onBack: () -> Unit) = smartAppTopAppBar(title = title, onBackClick = onBack)

// An outlined field (PIN, amount, group code)
@Composable
fun Pin(
	modifier: Modifier,
	value: String,
	label: String,
	isPassword: Boolean,
	imeAction: ImeAction,
	keyboardActions: KeyboardActions,
	keyboardType: KeyboardType,
	onValueChange: (String) -> Unit,
	isError: Boolean,
	errorMessage: String,
) = textFieldOutlined(modifier, value, label, isPassword, imeAction, keyboardActions, keyboardType, onValueChange, isError, errorMessage = errorMessage)

// The send button
@Composable
fun SlideButton(modifier: Modifier, text: String, color: Color, enabled: Boolean, onClick: () -> Unit) =
	filledButton(modifier, text, color, enabled, onClick)

// A member's number picked from the group's members
@Composable
fun GroupCode(options: List<String>, label: String, selected: String, onSelect: (String) -> Unit) =
	autoCompleteField(options, label, selected, onSelect)

// An error that stays until dismissed
@Composable
fun AlertError(show: Boolean, message: String, onDismiss: () -> Unit) = errorDialog(show, message, onDismiss)
