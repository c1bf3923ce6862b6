/*
 * Holds the selected tab as an Int–String pair and a loading flag, both with defaults so an empty
 * state can be built.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs

import kotlin.Pair

data class TabState(

    val selectedTab: Pair<Int, String> = Pair(
        first = 0,
        second = ""
    ),

    val isLoading: Boolean = false,

    )
