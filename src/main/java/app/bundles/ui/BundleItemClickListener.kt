/*
 * Turns a tap on a bundle row into a bottom sheet of purchase options for that bundle. On click,
 * the adapter maps the holder's current adapter position to a section index and an item index. The
 * listener reads that bundle from subCategories and fills the sheet's title and summary. It then
 * attaches listeners: buy now and Mpamba go through DialogClickListener with modes 0 and 1, and
 * saving a favourite goes through SaveFavClickListener with the bundle's cbsCode. subCategories
 * must be indexed the same way as the adapter's sections.
 */
package app.bundles.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.SubCategory

class BundleItemClickListener(
    private val adapter: CategoryAdapter,
    private val holder: BundleViewHolder,
    private val subCategories: List<SubCategory>,
    private val onBundleSelected: (Bundle) -> Unit,
    private val onBundleSelectedRemoveFav: (Bundle) -> Unit,
    private val onBuyWithMpamba: (Bundle) -> Unit
) : View.OnClickListener {


    override fun onClick(v: View) {
        // The position is read at click time, not when the listener is built, so the indices
        // follow the row even after the list shifts.
        val groupPosition = adapter.getSectionForAdapterPosition(holder.adapterPosition)
        val childPosition = adapter.getPositionOfItemInSection(groupPosition, holder.adapterPosition)
        val tariff = subCategories[groupPosition].bundles[childPosition].cbsCode
        val bundleName = subCategories[groupPosition].bundles[childPosition].name
        val bundlePrice = subCategories[groupPosition].bundles[childPosition].price
        val bundleValidityTime = subCategories[groupPosition].bundles[childPosition].validityPeriod
        val bundleGet = subCategories[groupPosition].bundles[childPosition].get
        val bundleTime = subCategories[groupPosition].bundles[childPosition].validityTime

        val view =
            LayoutInflater.from(holder.binding.root.context).inflate(R.layout.layout_options, null, false)
        val dialog = BottomSheetDialog(holder.binding.root.context)
        dialog.setContentView(view)

        val bundleNameDialog = dialog.findViewById<TextView>(R.id.bundle_name_dialog)
        val bundleInfo = dialog.findViewById<TextView>(R.id.bundle_info)
        val buyNow = dialog.findViewById<RelativeLayout>(R.id.buy_now)
        val saveFav = dialog.findViewById<RelativeLayout>(R.id.save_bundle_fav)
        val buyWithMpamba = dialog.findViewById<RelativeLayout>(R.id.pay_with_mpamba)

        bundleNameDialog?.text = bundleName
        // For example, price 500, get 1GB, period 7 and time days gives "Pay 500, Get 1GB Valid
        // for 7 days".
        bundleInfo?.text = "Pay $bundlePrice, Get $bundleGet Valid for $bundleValidityTime $bundleTime"

        if (!subCategories[groupPosition].bundles[childPosition].isAvailableOnMpamba) {
            // hide if not available on mpamba
            buyWithMpamba?.visibility = View.GONE
        }

        // The listeners receive the indices rather than the bundle, and look the bundle up again
        // when pressed.
        buyNow?.setOnClickListener(DialogClickListener(dialog, onBundleSelected, subCategories, groupPosition, childPosition, 0))

        saveFav?.setOnClickListener(SaveFavClickListener(dialog, onBundleSelectedRemoveFav, tariff, 3))

        buyWithMpamba?.setOnClickListener(DialogClickListener(dialog, onBuyWithMpamba, subCategories, groupPosition, childPosition, 1))



        dialog.show()
    }
}
