/*
 * Handles a press on one option in a bundle bottom sheet, chosen by mode. Modes 0 and 1 run the
 * same steps: dismiss the sheet, then pass the bundle at subCategoryIndex and bundleIndex of
 * payload to the target callback. Any other mode treats target as a YangaBundlesActivity and
 * payload as a cache id string, and starts a purchase through the activity's view model.
 */
package app.bundles.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.SubCategory
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.BundlesViewModel
import mw.co.tnm.topup.tnmsmartapp.home.recharges.yanga.YangaBundlesActivity

/**
 * target and payload are untyped, so their real types must match mode; a mismatch fails with a
 * cast error when the option is pressed.
 */
class DialogClickListener(private val dialog: BottomSheetDialog, private val target: Any, private val payload: Any, private val subCategoryIndex: Int, private val bundleIndex: Int, private val mode: Int = 0) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                @Suppress("UNCHECKED_CAST")
                val cb = target as (Bundle) -> Unit
                @Suppress("UNCHECKED_CAST")
                val subCategories = payload as List<SubCategory>
                cb(subCategories[subCategoryIndex].bundles[bundleIndex])
            }
            1 -> {
                dialog.dismiss()
                @Suppress("UNCHECKED_CAST")
                val cb = target as (Bundle) -> Unit
                @Suppress("UNCHECKED_CAST")
                val subCategories = payload as List<SubCategory>
                cb(subCategories[subCategoryIndex].bundles[bundleIndex])
            }
            else -> {
                // Yanga flow: target is the activity, payload is the bundle cache id
                val activity = target as YangaBundlesActivity
                val bundleCacheId = payload as String
                dialog.dismiss()
                val vm: BundlesViewModel = activity.viewModel
                // The spinner is stored on the activity as loadingDialog; this listener only shows
                // it and never closes it.
                val loading = SpotsDialog.Builder().setContext(activity).setMessage("Buying yanga bundle...").build()
                loading.show()
                activity.loadingDialog = loading
                vm.buyYangaBundle(subCategoryIndex, bundleIndex, bundleCacheId)
            }
        }
    }
}
