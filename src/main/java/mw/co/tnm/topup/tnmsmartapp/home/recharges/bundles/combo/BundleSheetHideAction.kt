/*
 * Hides the bundle bottom sheet and then opens the purchase screen for the bundle held in shared
 * state. The hide animation runs as a job in the given coroutine scope. Only when that job
 * completes and the sheet is no longer visible is the visibility flag cleared and
 * BuyBundleActivity started, with the bundle's fields passed as intent extras.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import android.content.Intent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.BuyBundleActivity

@OptIn(ExperimentalMaterial3Api::class)
internal class BundleSheetHideAction(
    val scope: CoroutineScope,
    val sheetState: SheetState,
    val showBottomSheet: MutableState<Boolean>,
    val bundle: MutableState<Bundle?>,
    val activity: BundlesActivity
) :
    () -> Unit {
    override fun invoke() {
        scope.launch {
            sheetState.hide()
        }.invokeOnCompletion {
            // This check runs after the hide job ends, so the flag and the navigation follow the
            // sheet's actual state.
            if (!sheetState.isVisible) {
                showBottomSheet.value = false

                // With no bundle selected, the sheet closes but no screen opens.
                bundle.value?.let {

                    val intent = Intent(activity, BuyBundleActivity::class.java)

                    intent.putExtra("BUNDLE_NAME", it.name)
                    intent.putExtra("BUNDLE_PRICE", it.price)
                    intent.putExtra("BUNDLE_COLOR", it.color)
                    intent.putExtra("CBS_CODE", it.cbsCode)
                    intent.putExtra("ON_GIFTING", it.onGifting)

                    val price = it.price
                    val get = it.get
                    val validityPeriod = it.validityPeriod
                    val validityTime = it.validityTime

                    val builder = "Pay $price, Get $get Valid for $validityPeriod $validityTime"

                    intent.putExtra("BUNDLE_DETAILS", builder)
                    activity.startActivity(intent)
                }
            }
        }
    }
}
