/*
 * Renders the smile-reward tab strip, the bundle list for the chosen tab, a heading row and a
 * pill-shaped tab indicator. Tabs builds one tab per bundle tag in smileRewardState and reports
 * taps through onEvent as a SelectTab holding the index and title. It reads the chosen tab back
 * from state.selectedTab, filters that tag's bundles by points and hands them to SmileBundles. The
 * first FancyIndicator turns the chosen tab's position into an offset and width, then delegates to
 * the second, which paints the rounded background.
 */
package mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.navigation.NavHostController

import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.SelectedBundle
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.SmileBundles
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.SmileRewardEvent
import mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.SmileRewardState
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

/**
 * Taps never change the selection here: the caller must apply the SelectTab and recompose with a
 * new state. buyBundle, openBottomSheet and smileRewardEvent are passed straight through to
 * SmileBundles.
 */
@Composable
fun Tabs(
    onEvent: (SelectTab) -> Unit,
    state: TabState,
    navHostController: NavHostController,
    smileRewardState: SmileRewardState,
    smileRewardEvent: (SmileRewardEvent) -> Unit,
    buyBundle: (Bundle) -> Unit,
    openBottomSheet: (SelectedBundle) -> Unit,
    onBundlesEmpty: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 5.dp)
    ) {

        // Tab order follows bundleTags, so a tab's index is its position in this list.
        val tabTitles = smileRewardState.bundleTags.map { it.name }

        Column(
            modifier = Modifier.fillMaxSize()
        ) {

            // TabRow highlights by the index half of selectedTab, while each Tab and the content
            // below match on the title half, so both halves must name the same tag.
            TabRow(
                selectedTabIndex = state.selectedTab.first,
                containerColor = MaterialTheme.colorScheme.background,
                indicator = { tabPositions ->
                    FancyIndicator(
                        tabPositions = tabPositions,
                        index = state.selectedTab.first,
                    )
                },
                divider = {},
            ) {

                // indexOf returns the first match, so with duplicate tag names every copy reports
                // the first copy's index. With titles Data and Voice, tapping Voice sends Pair(1,
                // "Voice").
                tabTitles.forEach { tapTitle ->
                    Tab(
                        text = {
                            Text(
                                text = tapTitle,
                                textAlign = TextAlign.Center,
                                fontWeight = FontWeight.SemiBold
                            )
                        },
                        selected = state.selectedTab.second == tapTitle,
                        onClick = {
                            onEvent.invoke(SelectTab(
                                selectedTab = Pair(
                                    first = tabTitles.indexOf(tapTitle),
                                    second = tapTitle
                                )
                            )
                            )
                        })

                }
            }

            // Content appears only for the title equal to selectedTab.second. If no title matches,
            // for example when the tags are empty or the selected name is gone, nothing is drawn
            // below the row.
            tabTitles.forEach { tabTitle ->
                if (state.selectedTab.second == tabTitle) {
                    // This match ignores case while the check above is exact, so two tags
                    // differing only in case would both show their bundles under either tab. With
                    // 40 points, a bundle paying 50 is dropped and one paying 40 is kept, since
                    // the test is less-or-equal.
                    smileRewardState.bundleTags.forEach { bundleTag ->
                        if (bundleTag.name.lowercase() == tabTitle.lowercase()) {

                            // Only bundles payable with the current points are offered
                            val bundles = bundleTag.smileBundles.filter { bundle ->
                                bundle.pay.toInt() <= smileRewardState.points.toInt()
                            }

                            // The callback fires once each time the filtered list becomes empty
                            // for this tag, not on every recomposition.
                            if (bundles.isEmpty()) {
                                // Keying on the tag name restarts the effect when the user moves
                                // to another tag that is also empty, so the callback fires again
                                // for that tag.
                                LaunchedEffect(bundleTag.name) {
                                    onBundlesEmpty.invoke()
                                }
                            }

                            // Called even when the filtered list is empty, so SmileBundles decides
                            // what an empty list looks like.
                            SmileBundles(
                                openBottomSheet = openBottomSheet,
                                swipedBundles = bundles,
                                smileRewardState = smileRewardState,
                                smileRewardEvent = smileRewardEvent,
                                appEvent = buyBundle
                            )
                        }
                    }
                }
            }
        }
    }
}


/**
 * Shows a labelLarge label followed by the optional leadingIcon. Despite the parameter's name, the
 * icon sits after the text in the Row.
 */
@Composable
fun SectionHeading(
    text: String,
    leadingIcon: ImageVector? = null,
    iconColor: Color = AppColors.outline,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier,
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(
                start = 6.dp,
                top = 5.dp,
                bottom = 5.dp,
            ),
            style = MaterialTheme.typography.labelLarge,
        )

        // The spacer is kept even when no icon is given, so the text is followed by the same 5dp
        // gap either way.
        Spacer(
            modifier = Modifier.width(5.dp),
        )

        if (leadingIcon != null) {

            // contentDescription is null, so accessibility services treat the icon as decorative.
            Icon(
                imageVector = leadingIcon,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp),
                tint = iconColor,
            )
        }
    }
}

/**
 * Maps the TabRow's measured tab positions to the indicator's placement. When there are no tabs it
 * returns before indexing and draws nothing.
 */
@Composable
fun FancyIndicator(
    tabPositions: List<TabPosition>,
    index: Int,
) {
    // index must be a valid position in tabPositions; an index outside the tab count throws here.
    if (tabPositions.isEmpty()) return
    // index comes from state.selectedTab.first, so it must agree with the number of tags.
    val currentTabPosition = tabPositions[index]

    val leftFromTabPosition =
        currentTabPosition.left
    // The indicator spans exactly one tab: a tab at left 90dp with width 90dp gives offset 90dp
    // and width 90dp.
    val rightFromTabPosition =
        currentTabPosition.left + currentTabPosition.width

    // fillMaxSize followed by wrapContentSize(TopStart) pins the box to the row's left edge, so
    // the x offset is measured from there. The width then limits the pill to one tab.
    FancyIndicator(
        color = MaterialTheme.colorScheme.primary,
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.TopStart)
            .offset(
                x = leftFromTabPosition,
            )
            .width(
                rightFromTabPosition - leftFromTabPosition,
            ),
    )
}

/**
 * Draws a Box with a 50 percent rounded shape, which makes a pill, inset by 1dp.
 */
@Composable
fun FancyIndicator(
    color: Color,
    modifier: Modifier = Modifier,
) {
    // zIndex -1 places the box below sibling content with a higher zIndex, so the tab text stays
    // visible on top of the pill.
    Box(
        modifier
            .padding(1.dp)
            .fillMaxSize()
            .zIndex(-1f)
            .background(
                color = color,
                shape = RoundedCornerShape(
                    percent = 50,
                ),
            )
    )
}
