/*
 * Shows a scrollable row of tabs, one per tag in comboBundleState.bundleTags, and below it the
 * ComboBundleScreen for the tag whose name matches the selected tab. The selection comes from
 * state.selectedTab, a Pair of index and name. The index places the indicator and sets the row's
 * selected position. The name marks the highlighted tab and picks the content. Tapping a tab
 * passes TabSelectAction, built from onEvent and that tab's Pair, as its onClick.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.ComboBundleScreen
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.ComboBundleState
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.ComboBundleEvent
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle

@Composable
fun DynamicTabs(
    bundleSlug: String,
    onEvent: (DynamicTabEvent) -> Unit,
    state: DynamicTabState,
    navHostController: NavHostController,
    comboBundleState: ComboBundleState,
    comboBundleEvent: (ComboBundleEvent) -> Unit,
    getCatName: (bundle: Bundle?, name: String) -> Unit,
    openBottomSheet: (bundle: Bundle?) -> Unit

) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Tabs follow the order of bundleTags, so position i in the row is the i-th tag.
        val tabNames: List<String> = comboBundleState.bundleTags.map { it.name }

        // The indicator sits under the tab at selectedTab.first; before the tabs arrive there is none.
        val indicator = @Composable { tabPositions: List<TabPosition> ->
            if (state.selectedTab.first < tabPositions.size) TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[state.selectedTab.first])
            )
        }

        Column(modifier = Modifier.fillMaxSize()) {
            // first drives the row and the indicator, and second drives the highlight and the
            // content, so both should describe the same tab.
            val selectedTab = state.selectedTab

            // The empty divider lambda draws no line under the row.
            ScrollableTabRow(
                selectedTabIndex = selectedTab.first,
                modifier = Modifier.fillMaxWidth(),
                containerColor = MaterialTheme.colorScheme.background,
                indicator = indicator,
                divider = { }
            ) {
                // For tags [Data, Voice], tapping the second tab builds the action with Pair(1,
                // "Voice").
                tabNames.forEachIndexed { index, tabName ->
                    Tab(
                        selected = selectedTab.second == tabName,
                        onClick = TabSelectAction(onEvent, Pair(index, tabName)),
                        text = { Text(text = tabName) }
                    )
                }
            }

            // Show the bundles of the tag whose name matches the selected tab
            tabNames.forEach { tabName ->
                if (selectedTab.second == tabName) {
                    // Matching here ignores case, so a selected "Data" also matches a tag named
                    // "DATA". If the selected name matches no tab, nothing is drawn below the row.
                    comboBundleState.bundleTags.forEach { tagWithBundle ->
                        if (tagWithBundle.name.lowercase() == tabName.lowercase()) {
                            ComboBundleScreen(
                                bundleSlug = bundleSlug,
                                tag = tagWithBundle,
                                state = comboBundleState,
                                event = comboBundleEvent,
                                getCatName = getCatName,
                                openBottomSheet = openBottomSheet
                            )
                        }
                    }
                }
            }
        }
    }

}
