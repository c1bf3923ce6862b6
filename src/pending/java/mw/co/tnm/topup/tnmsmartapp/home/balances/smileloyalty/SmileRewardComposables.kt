/*
 * Provides the Compose pieces of the Smile rewards screen: a tappable bundle card, the loyalty
 * balance card and a swipe-to-refresh bundle list. BundleItem and SmileBundles pass bundle
 * selections upward through callbacks instead of acting on them. SmileBundles takes its refreshing
 * flag from SmileRewardState and asks for a reload through smileRewardEvent(true). SmileBalance
 * shows the loyalty card, opens a dialog when it is tapped, and holds a modal bottom sheet toggled
 * by local state.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.SmileBalance
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors

@Composable
fun BundleItem(
    openBottomSheet: (Bundle) -> Unit,
    bundle: Bundle,
    getCatName: (Bundle) -> String,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 15.dp)
            .clickable {
                // getCatName runs first and its returned String is discarded, so only its side
                // effects take place before the bundle is handed to openBottomSheet.
                getCatName(bundle)
                openBottomSheet(
                    bundle,
                )
            },
        shape = RoundedCornerShape(5.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
        border = BorderStroke(1.5.dp, AppColors.container)
    ) {
        bundleItemContent(bundle)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SmileBalance(smileRewards: SmileBalance){
    val scope = rememberCoroutineScope()
    // Remembered so the flag survives recomposition; dismissing the sheet resets it to false.
    var showBottomSheet by remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState()
    val context = LocalContext.current
    // Tapping the card opens the balance dialog with the current context.
    SmileLoyaltyCard(smileRewards) {
        smileBalanceDialog(context)
    }
    if (showBottomSheet) {
        ModalBottomSheet(
            onDismissRequest = { showBottomSheet = false },
            sheetState = sheetState
        ) {
            smileBalanceSheetContent(context) {
                // The sheet is hidden with its animation first, and is removed from composition
                // only once it is no longer visible, so it does not vanish mid-slide.
                scope.launch { sheetState.hide() }.invokeOnCompletion {
                    if (!sheetState.isVisible) showBottomSheet = false
                }
            }
        }
    }
}

@Composable
fun SmileBundles(
    openBottomSheet: (Bundle) -> Unit,
    bundles: List<Bundle>,
    smileRewardState: SmileRewardState,
    smileRewardEvent: (Boolean) -> Unit,
    buyBundle: (Bundle) -> Unit
) {
    // The state is seeded from isRefreshing, so the indicator follows the view model's loading
    // flag.
    val swipeRefreshState = rememberSwipeRefreshState(smileRewardState.isRefreshing)
    SwipeRefresh(
        state = swipeRefreshState,
        onRefresh = { smileRewardEvent(true) },
        indicator = { state, trigger ->
            SwipeRefreshIndicator(state = state, refreshTriggerDistance = trigger)
        }
    ) {
        // The bundles are drawn as given, with no filtering here.
        smileBundlesList(
            bundles,
            openBottomSheet,
            buyBundle
        )
    }
}

@Composable
fun SmileLoyaltyCard(
    balance: SmileBalance?,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(top = 12.dp)
    ) {
        ElevatedCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(1.dp)
                .clickable {
                    onClick()
                },
            shape = RoundedCornerShape(4.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary)
        ) {
            smileLoyaltyCardContent(balance)
        }
    }
}
