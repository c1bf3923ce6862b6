/*
 * Builds the combo-bundles screen: a themed Scaffold whose top bar shows the category name and
 * whose body is BundleSheetContent, fed by state collected from the tab and combo view models.
 * When the slug is non-null, it asks both view models to fetch bundles for it. A DisposableEffect
 * ties observers of the bundles view model's LiveData to the activity for as long as this
 * composition lives. Sheet visibility, the chosen bundle and the sub-category name live here in
 * remembered state and are passed down to BundleSheetContent.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs.DynamicTabViewModel
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs.GetComboBundlesEvent
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.MultiCallback
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.BundlesViewModel
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.theme.AppTheme

/**
 * The view models arrive as Lazy and are read through .value at each use; bundlesContent passes
 * already-built instances through lazyOf.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BundlesActivityContent(
    activity: BundlesActivity,
    bundleCatName: String,
    bundleSlug: String?,
    dynamicTabViewModel: Lazy<DynamicTabViewModel>,
    bundlesViewModel: Lazy<BundlesViewModel>
) {
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState()
    val showBottomSheet = remember { mutableStateOf(false) }
    // Collection pauses while the lifecycle is below STARTED, so the state read by
    // BundleSheetContent stops updating in the background.
    val state = dynamicTabViewModel.value.state.collectAsStateWithLifecycle()
    val comboBundleState = activity.comboViewModel.value.state.collectAsStateWithLifecycle()
    val comboBundleEvent = activity.comboViewModel.value::onEvent
    val event = dynamicTabViewModel.value::onEvent
    // Remembered so the selected bundle survives recomposition; it starts as null.
    val bundle = remember { mutableStateOf<Bundle?>(null) }
    val subCatName = remember { mutableStateOf<String?>("") }

    // Re-runs only when the slug or either handler changes, not on every recomposition; with a
    // null slug nothing is fetched, otherwise the tab event goes first and then the combo event.
    LaunchedEffect(bundleSlug, event, comboBundleEvent) {
        if (bundleSlug != null) {
            event(GetComboBundlesEvent(bundleSlug))
            comboBundleEvent(GetComboBundles(bundleSlug))
        }
    }
    AppTheme {
        // Scaffold passes its inner padding as it, which goes last to BundleSheetContent so the
        // body can keep clear of the top bar.
        Scaffold(
            topBar = {
                BundlesTopBarContent(bundleCatName, activity)
            }, content = {
                BundleSheetContent(
                    activity,
                    bundleSlug,
                    subCatName,
                    sheetState,
                    scope,
                    event,
                    comboBundleEvent,
                    bundle,
                    state,
                    showBottomSheet,
                    comboBundleState,
                    bundlesViewModel,
                    it
                )
            }
        )
    }
    // The bundle-activity observer sends the same two fetch events for the slug, so the lists are
    // loaded again after a bundle action.
    // Registered once per key change, not on every recomposition; the screen's own observers of
    // both streams are these two only, so disposing removes the activity's observers of them.
    DisposableEffect(bundleSlug, event, comboBundleEvent) {
        // Using the activity as LifecycleOwner means LiveData delivers only while it is at least
        // STARTED and drops the observer when the activity is destroyed.
        bundlesViewModel.value.bundleActivity.observe(activity, MessageObserver(activity, bundleSlug, event, comboBundleEvent))
        bundlesViewModel.value.errorMessage.observe(activity, MultiCallback(2, activity))
        onDispose {
            bundlesViewModel.value.bundleActivity.removeObservers(activity)
            bundlesViewModel.value.errorMessage.removeObservers(activity)
        }
    }

}

/** The screen as BundlesActivity sets it, with the view models it has made. */
@Composable
internal fun bundlesContent(
    activity: BundlesActivity,
    slug: String?,
    tabViewModel: DynamicTabViewModel,
    bundleCatName: String?,
    bundlesViewModel: BundlesViewModel
) = BundlesActivityContent(activity, bundleCatName.orEmpty(), slug, lazyOf(tabViewModel), lazyOf(bundlesViewModel))
