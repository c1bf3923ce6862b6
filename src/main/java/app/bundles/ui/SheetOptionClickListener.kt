/*
 * Handles a press on an option in a favourite bundle's bottom sheet. It dismisses the sheet, then
 * looks up the bundle by its two indices and passes it to the owner's onBundleSelected for mode 0,
 * or to onBuyWithMpamba for any other mode.
 */
package app.bundles.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.SubCategory

class SheetOptionClickListener(
    private val dialog: BottomSheetDialog,
    private val owner: FavBundleViewHolder,
    private val subCategories: List<SubCategory>,
    private val subCategoryIndex: Int,
    private val bundleIndex: Int,
    private val mode: Int = 0
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                owner.onBundleSelected(subCategories[subCategoryIndex].bundles[bundleIndex])
            }
            else -> {
                dialog.dismiss()
                owner.onBuyWithMpamba(subCategories[subCategoryIndex].bundles[bundleIndex])
            }
        }
    }
}
