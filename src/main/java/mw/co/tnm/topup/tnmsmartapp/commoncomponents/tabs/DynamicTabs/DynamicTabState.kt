/*
 * Holds the selected tab, as index and title, plus a loading flag.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs

import kotlin.Pair

data class DynamicTabState(
    val selectedTab: Pair<Int, String>,
    val isLoading: Boolean = false
)
