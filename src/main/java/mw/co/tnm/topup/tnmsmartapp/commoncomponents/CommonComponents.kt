@file:OptIn(ExperimentalMaterial3Api::class)

package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

// The shared pieces the screens build from: top bar, buttons, fields, dialogs, rows and dividers.

@Composable
fun smartAppTopAppBar(
	title: String,
	showBackButton: Boolean = true,
	onBackClick: () -> Unit = {},
) {
	TopAppBar(
		title = { Text(title, style = MaterialTheme.typography.titleMedium) },
		navigationIcon = {
			if (showBackButton) IconButton(onClick = onBackClick, content = SmartAppTopBarLambda1.content)
		},
		colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.White),
	)
}

// A bar with only the back arrow, for screens that draw their own title.
@Composable
fun backHeader(onBack: () -> Unit) {
	Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
		IconButton(onClick = onBack, content = SmartAppTopBarLambda1.content)
	}
}

@Composable
fun filledButton(
	modifier: Modifier = Modifier,
	text: String,
	color: Color = AppColors.primary,
	enabled: Boolean = true,
	onClick: () -> Unit,
) {
	Button(
		onClick = onClick,
		modifier = modifier,
		enabled = enabled,
		shape = RoundedCornerShape(8.dp),
		colors = ButtonDefaults.buttonColors(containerColor = color, contentColor = Color.White),
	) {
		Text(text)
	}
}

@Composable
fun outlinedButton(
	modifier: Modifier = Modifier,
	text: String,
	color: Color = AppColors.primary,
	isEnabled: Boolean = true,
	onClick: () -> Unit,
) {
	OutlinedButton(
		onClick = onClick,
		modifier = modifier,
		enabled = isEnabled,
		shape = RoundedCornerShape(8.dp),
		border = BorderStroke(1.dp, color),
	) {
		Text(text, color = color)
	}
}

@Composable
fun textFieldOutlined(
	modifier: Modifier = Modifier,
	value: String,
	label: String,
	isPassword: Boolean = false,
	imeAction: ImeAction = ImeAction.Next,
	keyboardActions: KeyboardActions = KeyboardActions.Default,
	keyboardType: KeyboardType = KeyboardType.Text,
	onValueChange: (String) -> Unit,
	isError: Boolean = false,
	enabled: Boolean = true,
	errorMessage: String = "",
	leadingIcon: (@Composable () -> Unit)? = null,
	trailingIcon: (@Composable () -> Unit)? = null,
) {
	// true while the password is hidden; the toggle icon flips it.
	val password = remember { mutableStateOf(true) }
	OutlinedTextField(
		value = value,
		onValueChange = onValueChange,
		modifier = modifier,
		enabled = enabled,
		label = { Text(label) },
		leadingIcon = leadingIcon,
		trailingIcon = if (isPassword) PasswordToggleIcon(password).content else trailingIcon,
		supportingText = TextFieldSupportingText(errorMessage, label, isError).content,
		isError = isError,
		visualTransformation = if (isPassword && password.value) PasswordVisualTransformation() else VisualTransformation.None,
		keyboardOptions = KeyboardOptions(keyboardType = keyboardType, imeAction = imeAction),
		keyboardActions = keyboardActions,
		singleLine = true,
	)
}

@Composable
fun searchField(
	modifier: Modifier = Modifier,
	value: String,
	label: String,
	imeAction: ImeAction = ImeAction.Search,
	keyboardActions: KeyboardActions = KeyboardActions.Default,
	onSearch: () -> Unit = {},
	onValueChange: (String) -> Unit,
) {
	OutlinedTextField(
		value = value,
		onValueChange = onValueChange,
		modifier = modifier,
		label = SearchFieldLabel(label).content,
		trailingIcon = { IconButton(onClick = onSearch, content = TextFieldsLambda2.content) },
		keyboardOptions = KeyboardOptions(imeAction = imeAction),
		keyboardActions = keyboardActions,
		singleLine = true,
		shape = RoundedCornerShape(10.dp),
	)
}

// A text field whose suggestion list shows the options containing the typed text (all of them
// while the text is empty); picking one hands it to onSelect and closes the list.
@Composable
fun autoCompleteField(
	options: List<String>,
	label: String,
	selected: String,
	onSelect: (String) -> Unit,
) {
	val expanded = remember { mutableStateOf(false) }
	val textFieldSize = remember { mutableStateOf(Size.Zero) }
	Column {
		OutlinedTextField(
			value = selected,
			onValueChange = AutoCompleteItemSelected(onSelect, expanded),
			modifier = Modifier
				.fillMaxWidth()
				.onGloballyPositioned(AutoCompleteSizeListener(textFieldSize)),
			label = { Text(label) },
			trailingIcon = AutoCompleteTrailingIcon(expanded).content,
			keyboardActions = KeyboardActions(onDone = AutoCompleteNoOpReceiver),
			singleLine = true,
		)
		AnimatedVisibility(visible = expanded.value, content = AutoCompleteDropdown(textFieldSize, selected, options, onSelect, expanded).content)
	}
}

// A field showing the chosen text that opens content below it when tapped.
@Composable
fun expandableDropdown(
	modifier: Modifier = Modifier,
	selectedText: String,
	expanded: Boolean,
	onClick: () -> Unit = DropdownButtonEmptyClick,
	isError: Boolean = false,
	content: @Composable () -> Unit,
) {
	Column(modifier = modifier) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.clickable(onClick = DropdownButtonClick(onClick))
				.drawWithContent(BottomBorderDrawScope(1f, if (isError) AppColors.red else AppColors.outline))
				.padding(vertical = 10.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			Text(selectedText, modifier = Modifier.weight(1f))
			AutoCompleteArrowIcon(remember(expanded) { mutableStateOf(expanded) }).content()
		}
		AnimatedVisibility(visible = expanded, content = DropdownButtonMenu(content).content)
	}
}

@Composable
fun mwDivider(
	modifier: Modifier = Modifier,
	thickness: Float = 0.5f,
	color: Color = AppColors.container,
) {
	HorizontalDivider(modifier = modifier, thickness = thickness.dp, color = color)
}

@Composable
fun menuItem(text: String, icon: Int, onClick: () -> Unit = MenuItemEmptyClick) {
	val click = remember(onClick) { MenuItemOnClickLambda(onClick) }
	Column {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.clickable(onClick = click)
				.padding(vertical = 12.dp),
			verticalAlignment = Alignment.CenterVertically,
		) {
			Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(24.dp))
			Spacer(modifier = Modifier.width(10.dp))
			Text(text, color = AppColors.highlight)
		}
		mwDivider()
	}
}

fun modifierDefault(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier =
	Modifier.fillMaxWidth().padding(horizontal = horizontal, vertical = vertical)

@Composable
fun rowTile(modifier: Modifier = Modifier, icon: Painter, text: String, onClick: () -> Unit) {
	Row(
		modifier = modifier.clickable(onClick = onClick),
		verticalAlignment = Alignment.CenterVertically,
	) {
		Icon(painter = icon, contentDescription = null, tint = AppColors.primary)
		Spacer(modifier = Modifier.width(10.dp))
		Text(text, color = AppColors.highlight)
	}
}

@Composable
fun refreshLayout(isRefreshing: Boolean = false, onRefresh: () -> Unit, content: @Composable () -> Unit) {
	SwipeRefresh(state = rememberSwipeRefreshState(isRefreshing), onRefresh = onRefresh) {
		content()
	}
}

// A message with one OK button; shown while show is true, OK or dismissing calls onDismiss.
@Composable
fun successDialog(show: Boolean, message: String, onDismiss: () -> Unit) {
	if (show) {
		AlertDialog(
			onDismissRequest = onDismiss,
			confirmButton = { TextButton(onClick = onDismiss) { Text("OK", color = AppColors.primary) } },
			text = { Text(message) },
		)
	}
}

@Composable
fun errorDialog(show: Boolean, message: String, onDismiss: () -> Unit) {
	if (show) {
		AlertDialog(
			onDismissRequest = onDismiss,
			confirmButton = { TextButton(onClick = onDismiss) { Text("OK", color = AppColors.primary) } },
			title = { Text("Error") },
			text = { Text(message) },
		)
	}
}

@Composable
fun invalidPinDialog(showDialog: Boolean, errorMessage: String, phoneNumber: String, onDismiss: () -> Unit) {
	if (showDialog) {
		AlertDialog(
			onDismissRequest = onDismiss,
			confirmButton = { TextButton(onClick = onDismiss) { Text("OK", color = AppColors.primary) } },
			title = { Text(phoneNumber) },
			text = { Text(errorMessage) },
		)
	}
}

@Composable
fun twoOptionsDialog(show: Boolean, text: String, onConfirm: () -> Unit, onDismiss: () -> Unit) {
	if (show) {
		AlertDialog(
			onDismissRequest = onDismiss,
			confirmButton = { TextButton(onClick = onConfirm) { Text("Yes", color = AppColors.primary) } },
			dismissButton = { TextButton(onClick = onDismiss) { Text("No", color = AppColors.outline) } },
			text = { Text(text) },
		)
	}
}

// Asks for the PIN under the caller's content (e.g. the amount being confirmed).
@Composable
fun pinDialog(
	show: Boolean,
	pin: String,
	onPinChange: (String) -> Unit,
	onConfirm: () -> Unit,
	onDismiss: () -> Unit,
	content: @Composable () -> Unit = {},
) {
	if (show) {
		AlertDialog(
			onDismissRequest = onDismiss,
			confirmButton = { TextButton(onClick = onConfirm) { Text("Confirm", color = AppColors.primary) } },
			dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel", color = AppColors.outline) } },
			title = { Text("Enter PIN") },
			text = {
				Column {
					content()
					textFieldOutlined(
						modifier = Modifier.fillMaxWidth(),
						value = pin,
						label = "PIN",
						isPassword = true,
						imeAction = ImeAction.Done,
						keyboardType = KeyboardType.NumberPassword,
						onValueChange = onPinChange,
					)
				}
			},
		)
	}
}
