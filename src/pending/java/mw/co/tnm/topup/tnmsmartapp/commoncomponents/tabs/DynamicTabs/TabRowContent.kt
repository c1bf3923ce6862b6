/*
 * Draws one Tab per title and compares each index with the state's selected index to decide
 * selection and styling. Clicking a tab sends a SelectTab event with that tab's index and title
 * through onEvent, which the view model uses to update the state this class reads. Unselected tabs
 * get a rounded border and the selected one gets none. The state is fixed at construction, so a
 * new instance is needed to show a new selection.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.U
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.p_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlin.Pair
import mw.co.tnm.topup.tnmsmartapp.theme.TabBorderColor

/*
 * Content of the tab row: one Tab per title.
 * Tabs that are not selected get a rounded border.
 */
internal class TabRowContent(
    private val titles: List<String>,
    private val state: DynamicTabState,
    private val onEvent: (DynamicTabItem) -> Unit,
    private val thisColumn: ColumnScope
) {

    @Composable
    operator fun invoke() {
        // Tab order follows the titles list, so this index must match the index stored in
        // selectedTab; for example, selectedTab (2, x) marks the third title.
        titles.forEachIndexed { index, title ->
            val pair = Pair(index, title)
            val isSelected = state.selectedTab.first == index
            // Modifier chain shared by every tab; the border below is added after it.
            val tabModifier = U.b(
                U.j(
                    U.m(Modifier.zIndex(1f), null, true, 1)
                        .padding(horizontal = 8.dp, vertical = 0.dp),
                    80f
                ),
                40f
            )
            // remember is keyed on onEvent and the pair, so the click action is rebuilt only when
            // the callback, index or title changes; Pair compares by value.
            Tab(
                selected = isSelected,
                onClick = remember(onEvent, pair) { TabSelectAction(onEvent, pair) },
                selectedContentColor = MaterialTheme.colorScheme.b,
                unselectedContentColor = MaterialTheme.colorScheme.a,
                modifier = tabModifier
                    .then(
                        if (state.selectedTab.first != index){
                            // Only unselected tabs reach this branch, so the selected tab never
                            // shows the border.
                            Modifier.border(
                                width = 1.5.dp,
                                color = TabBorderColor,
                                shape = RoundedCornerShape(25)
                            ).padding(top = 0.dp, bottom = 0.dp)
                        } else {
                            // A plain Modifier adds nothing and leaves the selected tab with only
                            // the shared chain.
                            Modifier
                        }
                    ),
                text = {
                    TabLabelContent(title = title)()
                }
            )
        }
        // Runs once after all tabs are emitted, not once per tab.
        m_2.c(currentComposer, p_2.E(thisColumn))
    }
}
