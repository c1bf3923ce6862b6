/*
 * Shows a tab's title as text, styled from the theme typography; the title is fixed when the
 * object is built.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/*
 * Renders the title text inside a tab.
 */
internal class TabLabelContent(
    private val title: String
) {
    @Composable
    operator fun invoke() {
        Text(text = title, style = MaterialTheme.typography.f)
    }
}
