package mw.co.tnm.topup.tnmsmartapp.commoncomponents

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// The suggestion list keeps the options containing the typed text, whatever their case, and a
// pick is handed on and closes the list.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutoCompleteFieldTest {
	@get:Rule
	val rule = createAndroidComposeRule<ComponentActivity>()

	@Test
	fun typedTextNarrowsTheSuggestionsAndAPickClosesThem() {
		var picked = ""
		rule.setContent {
			var text by remember { mutableStateOf("") }
			autoCompleteField(listOf("Flames Cup", "Super League", "FLAMES friendly"), "Event name", text) {
				text = it
				picked = it
			}
		}
		rule.onNodeWithText("Event name").performTextInput("flames")
		rule.onNodeWithText("Flames Cup").assertExists()
		rule.onNodeWithText("FLAMES friendly").assertExists()
		rule.onNodeWithText("Super League").assertDoesNotExist()

		rule.onNodeWithText("Flames Cup").performClick()
		assertEquals("Flames Cup", picked)
		rule.onNodeWithText("FLAMES friendly").assertDoesNotExist()
	}
}
