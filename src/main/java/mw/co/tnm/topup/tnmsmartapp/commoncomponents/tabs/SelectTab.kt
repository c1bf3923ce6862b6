/*
 * Wraps one Int–String pair as the selected tab, passed around as a single value.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs

import kotlin.Pair

data class SelectTab(
    val selectedTab: Pair<Int, String>,
)
