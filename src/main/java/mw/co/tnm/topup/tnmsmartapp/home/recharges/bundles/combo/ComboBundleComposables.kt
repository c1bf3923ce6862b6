/*
 * Shows the combo bundle screen as a swipe-to-refresh wrapper around the bundles of one tag.
 * Pulling down sends GetComboBundles for the current slug through the event callback. The refresh
 * spinner follows state.isLoading, and the content uses only the tag and the two bundle callbacks.
 * BundleMenuItem is a separate card row made of a remote icon and a text label.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Tag
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle

@Composable
fun ComboBundleScreen(
    bundleSlug: String,
    tag: Tag,
    state: ComboBundleState,
    event: (ComboBundleCallbacks) -> Unit,
    getCatName: (Bundle?, String) -> Unit,
    openBottomSheet: ((Bundle?) -> Unit),
) {

    // This is updated from state.isLoading on each recomposition, so the spinner stops only when
    // the caller's state sets isLoading back to false.
    val isRefreshing = rememberSwipeRefreshState(isRefreshing = state.isLoading)

    com.google.accompanist.swiperefresh.SwipeRefresh(
        state = isRefreshing,
        onRefresh = { event(GetComboBundles(bundleSlug)) },
        indicator = { refreshState, trigger ->
            SwipeRefreshIndicator(state = refreshState, refreshTriggerDistance = trigger)
        },
        content = { ComboBundleContent(tag, openBottomSheet, getCatName) }
    )
}

@Composable
private fun ComboBundleContent(
    tag: Tag,
    openBottomSheet: (Bundle?) -> Unit,
    getCatName: (Bundle?, String) -> Unit
) {
    // TagBundlesContent returns a composable, and the trailing () invokes it at once so its UI is
    // emitted inside the refresh content.
    TagBundlesContent(tag, openBottomSheet, getCatName)()

}

@Composable
fun BundleMenuItem(
    modifier: Modifier = Modifier,
    iconUrl: String,
    stringResource: String,
) {
    Card(
        modifier = modifier.padding(start = 15.dp, top = 5.dp, end = 5.dp, bottom = 5.dp),
        shape = RectangleShape,
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.onPrimary),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // No content description is set, so accessibility services get only the label from the
            // Text beside the icon.
            AsyncImage(model = iconUrl, contentDescription = null, modifier = Modifier.size(24.dp))
            Text(text = stringResource, modifier = Modifier.padding(start = 8.dp))
        }
    }
}
