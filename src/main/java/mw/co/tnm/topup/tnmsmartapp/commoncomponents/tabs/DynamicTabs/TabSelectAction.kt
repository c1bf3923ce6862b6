package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs

import kotlin.Pair

/*
 * Click handler for a single tab.
 * Sends the SelectTab event for the tab it was created for.
 */
internal class TabSelectAction(
    private val onEvent: (DynamicTabItem) -> Unit,
    private val selectedTab: Pair<Int, String>
) : () -> Unit {
    /**
     * Sends the pair captured when this action was created, not the current selection.
     */
    override fun invoke() {
        onEvent(SelectTab(selectedTab = selectedTab))
    }
}
