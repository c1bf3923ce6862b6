/*
 * Opens the purchase screen once a sheet hide job completes. HideSheetLaunch registers it through
 * invokeOnCompletion. The completion cause is not read. The screen opens only if the sheet ended
 * hidden, and only then is the show flag cleared. The selected bundle's fields then go to
 * BuyMpambaBundleActivity as intent extras.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import android.content.Intent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.BuyMpambaBundleActivity

// Once the sheet is hidden, opens the purchase screen for the selected bundle
@OptIn(ExperimentalMaterial3Api::class)
internal class HideSheetCallback(
    private val sheetState: SheetState,
    private val showBottomSheetState: MutableState<Boolean>,
    private val bundleState: MutableState<Bundle?>,
    private val activity: BundlesActivity
) : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
        if (!sheetState.isVisible) {
            showBottomSheetState.value = false
            // Read once, so the null check and every extra use the same bundle.
            val b = bundleState.value
            if(b != null) {
                val intent = Intent(activity, BuyMpambaBundleActivity::class.java)
                intent.putExtra("BUNDLE_COLOR", b.color)
                intent.putExtra("CPS_CODE", b.cpsCode)
                intent.putExtra("BUNDLE_NAME", b.name)
                intent.putExtra("BUNDLE_PRICE", b.price)
                intent.putExtra("ON_GIFTING", b.onGifting)
                // For example, price K500, get 1GB, validity 7 and "Days" yield "Pay K500, Get 1GB
                // Valid for 7 Days".
                intent.putExtra(
                    "BUNDLE_DETAILS",
                    "Pay ${b.price}, Get ${b.get} Valid for ${b.validityPeriod} ${b.validityTime}"
                )
                activity.startActivity(intent)
            }

        }
    }
}
