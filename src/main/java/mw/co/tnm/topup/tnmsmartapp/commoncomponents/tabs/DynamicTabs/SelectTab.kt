/*
 * Event carrying the index and title of the tab to select.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs

import kotlin.Pair

data class SelectTab(val selectedTab: Pair<Int, String>) : DynamicTabItem
