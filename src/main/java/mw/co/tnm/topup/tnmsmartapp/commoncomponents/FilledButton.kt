package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The app's full-width action button: a filled button in the given colour showing text.
 */
@Composable
fun filledButton(modifier: Modifier = Modifier, text: String, color: Color, enabled: Boolean = true, onClick: () -> Unit) {
	Button(onClick = onClick, modifier = modifier, enabled = enabled, colors = ButtonDefaults.buttonColors(containerColor = color)) {
		Text(text = text)
	}
}
