package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs

import androidx.compose.material3.TabPosition
import androidx.compose.runtime.Composable
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.FancyIndicator

/*
 * Indicator content for the tab row.
 * Renders a FancyIndicator at the position of the selected tab index.
 */
internal class TabIndicatorContent(
    private val state: DynamicTabState
) {
    @Composable
    operator fun invoke(tabPositions: List<TabPosition>) {
        // Only the index is passed on; an index outside tabPositions has no tab to sit under.
        FancyIndicator(
            tabPositions,
            state.selectedTab.first
        )
    }
}
