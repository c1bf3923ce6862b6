/*
 * Renders the body of the bundles screen: a row of bundle tabs and, once a bundle is tapped, a
 * modal bottom sheet with buy and favourite actions for that bundle. BundleSheetContent builds a
 * BundlesScreenContent from the caller's state holders and immediately invokes it with the
 * Scaffold padding. Data moves through shared MutableState objects that the caller owns.
 * DynamicTabs writes the tab name into subCatName and the tapped bundle into bundle, then sets
 * showBottomSheet. The sheet reads those same holders to choose its text, icons and rows, and each
 * row hands the same holders to an action object.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import kotlin.reflect.KFunction1
import kotlinx.coroutines.CoroutineScope
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs.DynamicTabState
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs.DynamicTabs
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.theme.AppColors
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.BundlesViewModel

/**
 * Keeps only references to state owned elsewhere. A new instance is built on every call of
 * BundleSheetContent, so anything that must last across recompositions has to live in the passed
 * MutableState and State holders, not in fields here.
 */
@OptIn(ExperimentalMaterial3Api::class)
private class BundlesScreenContent(
    private val activity: BundlesActivity,
    private val comboBundleEvent: KFunction1<ComboBundleEvents, Unit>,
    private val bundleSlug: String?,
    private val event: KFunction1<TabEvent, Unit>,
    private val subCatName: MutableState<String?>,
    private val showBottomSheet: MutableState<Boolean>,
    private val bundle: MutableState<Bundle?>,
    private val sheetState: SheetState,
    private val comboBundleState: State<ComboBundleState>,
    private val state: State<DynamicTabState>,
    private val scope: CoroutineScope,
    private val bundlesViewModel: Lazy<BundlesViewModel>,
) {
    // The sheet's three choices: hide the sheet, then buy with airtime, buy with Mpamba, or (un)mark a favourite
    private fun BundlesActivity.onAirtimeBuyClicked(bundle: MutableState<Bundle?>) = BundleSheetHideAction(scope, sheetState, showBottomSheet, bundle, this)()
    /**
     * Takes the same arguments as the airtime handler. On each click a new action object is
     * constructed and invoked straight away; nothing is cached between clicks.
     */
    private fun BundlesActivity.onMpambaBuyClicked(bundle: MutableState<Bundle?>) = HideSheetLaunch(scope, sheetState, showBottomSheet, bundle, this)()
    /**
     * Receives the view model as a Lazy and forwards it unresolved, along with subCatName, so
     * FavouriteLaunch can see which tab the bundle was opened from.
     */
    private fun BundlesActivity.onFavouriteClicked(vm: Lazy<BundlesViewModel>, bundle: MutableState<Bundle?>, subCatName: MutableState<String?>) =
        FavouriteLaunch(vm, sheetState, showBottomSheet, bundle, subCatName, scope, this)()

    /**
     * Reads comboBundleState, state and showBottomSheet through .value, so a change to any of them
     * recomposes this content.
     */
    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        Column(
            Modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            Column(
                Modifier.fillMaxSize()
            ) {

                Spacer(modifier = Modifier.height(10.dp))


                // Dismiss the loading dialog once bundle tags have arrived
                if (comboBundleState.value.bundleTags.isNotEmpty()) {
                    // Uses a safe call because loadingDialog may be null. The call repeats on
                    // every recomposition while the tag list stays non-empty.
                    activity.loadingDialog?.dismiss()
                }

                // The error is shown during composition, and ErrorDismissed is sent right after
                // it. The message appears again on every recomposition in which errorMessage is
                // still non-empty.
                if (comboBundleState.value.errorMessage.isNotEmpty()) {
                    activity.loadingDialog?.dismiss()
                    // Keyed on comboBundleEvent, so the lambda is rebuilt only when that function
                    // reference changes.
                    val onErrorDismissed = remember(comboBundleEvent) {
                        { comboBundleEvent.invoke(ErrorDismissed) }
                    }
                    activity.showMessage(comboBundleState.value.errorMessage)
                    onErrorDismissed()
                }

                // With a null slug no tabs are drawn, so nothing can set bundle or open the sheet
                // from this screen.
                if (bundleSlug != null) {
                    // getCatName ignores its first argument and stores only the tab name. That
                    // stored name later decides the favourite row's icon and label. The nav
                    // controller is remembered at this call site.
                    DynamicTabs(
                        bundleSlug = bundleSlug,
                        onEvent = event,
                        state = state.value,
                        navHostController = rememberNavController(),
                        comboBundleState = comboBundleState.value,
                        comboBundleEvent = comboBundleEvent,
                        getCatName = { _, tab ->
                            this@BundlesScreenContent.subCatName.value = tab
                        },
                        openBottomSheet = { item ->
                            if (!showBottomSheet.value) {
                                // Taps are ignored while the sheet is showing, so the bundle
                                // cannot be swapped under an open sheet. The bundle is assigned
                                // before the flag is set, so the sheet never opens on a stale
                                // bundle.
                                this@BundlesScreenContent.bundle.value = item
                                showBottomSheet.value = true
                            }
                        },
                    )
                }



                // Dismissing only clears the flag. Removing the sheet from composition is what
                // closes it, and bundle keeps its last value.
                if (showBottomSheet.value) {
                    ModalBottomSheet(
                        onDismissRequest = { showBottomSheet.value = false },
                        sheetState = sheetState,
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(start = 15.dp, end = 15.dp, bottom = 30.dp),
                            verticalArrangement = Arrangement.spacedBy(9.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // toString on a nullable name renders the text "null" when the bundle
                            // or its name is null.
                            Text(
                                text = bundle.value?.name.toString(),
                                style = MaterialTheme.typography.titleMedium,
                            )

                            // Null price or get values are interpolated as the literal text
                            // "null", for example "Use null to buy null".
                            Text(
                                "Use ${bundle.value?.price} to buy ${bundle.value?.get}",
                                style = MaterialTheme.typography.bodyMedium,
                            )

                            HorizontalDivider(
                                thickness = 0.5.dp,
                                color = Color.LightGray,
                            )


                            // clickable comes before padding, so the 7 dp padding is part of the
                            // touch area.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { activity.onAirtimeBuyClicked(bundle) }
                                    .padding(7.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_airtime_options_icon),
                                    contentDescription = "Open loyalty box",
                                    modifier = Modifier.size(35.dp),
                                )
                                Spacer(modifier = Modifier.width(15.dp))
                                Text(
                                    text = activity.getString(R.string.buy_with_airtime),
                                    style = TextStyle(color = AppColors.highlight),
                                )

                            }

                            // Comparing to true hides the Mpamba row when bundle is null, when the
                            // flag is null, or when the flag is false.
                            if (bundle.value?.isAvailableOnMpamba == true) {
                                Row(
                                    modifier = Modifier.fillMaxWidth().clickable { activity.onMpambaBuyClicked(bundle) }.padding(7.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_mpamba_logo),
                                        contentDescription = "Open loyalty box",
                                        modifier = Modifier.size(35.dp),
                                    )
                                    Spacer(modifier = Modifier.width(15.dp))
                                    Text(
                                        text = activity.getString(R.string.buy_with_mpamba),
                                        style = TextStyle(color = AppColors.highlight),
                                    )

                                }
                            }

                            // Unlike the Mpamba row, the favourite row is shown for every bundle.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        activity.onFavouriteClicked(
                                            vm = bundlesViewModel,
                                            bundle = bundle,
                                            subCatName = subCatName,
                                        )
                                    }
                                    .padding(7.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = if (subCatName.value?.lowercase() == "favourite bundles") {
                                        painterResource(id = R.drawable.ic_favourite_filled)
                                    } else painterResource(id = R.drawable.ic_favourite_unfilled),
                                    contentDescription = "Open loyalty box",
                                    modifier = Modifier.size(35.dp),
                                )
                                Spacer(modifier = Modifier.width(15.dp))
                                // Uses the same tab-name test as the icon, so the label says
                                // remove inside the favourites tab and add in every other tab.
                                Text(
                                    text = if (subCatName.value?.lowercase() == "favourite bundles")
                                        activity.getString(R.string.removed_from_fav)
                                    else activity.getString(R.string.add_to_favorites),
                                    style = TextStyle(color = AppColors.highlight),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The Scaffold's content, given the state holders in the order BundlesActivityContent keeps them. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun BundleSheetContent(
    activity: BundlesActivity,
    bundleSlug: String?,
    subCatName: MutableState<String?>,
    sheetState: SheetState,
    scope: CoroutineScope,
    event: KFunction1<TabEvent, Unit>,
    comboBundleEvent: KFunction1<ComboBundleEvents, Unit>,
    bundle: MutableState<Bundle?>,
    state: State<DynamicTabState>,
    showBottomSheet: MutableState<Boolean>,
    comboBundleState: State<ComboBundleState>,
    bundlesViewModel: Lazy<BundlesViewModel>,
    paddingValues: PaddingValues
) = BundlesScreenContent(activity, comboBundleEvent, bundleSlug, event, subCatName, showBottomSheet, bundle, sheetState,
    comboBundleState, state, scope, bundlesViewModel)(paddingValues)
