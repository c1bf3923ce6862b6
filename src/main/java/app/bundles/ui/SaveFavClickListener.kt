package app.bundles.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.SubCategory

/**
 * Favourite actions of the bundle lists. Mode 3 is the sheet's favourite option: it closes the
 * sheet and hands the bundle's cbsCode to the callback. Mode 4 is a click on a favourite bundle's
 * row: it opens the options sheet, whose favourite option removes the favourite.
 */
class SaveFavClickListener private constructor(
    private val dialog: BottomSheetDialog?,
    private val callback: Any?,
    private val tariff: String?,
    private val adapter: CategoryAdapter?,
    private val holder: FavBundleViewHolder?,
    private val subCategories: List<SubCategory>?,
    private val mode: Int
) : View.OnClickListener {

    constructor(dialog: BottomSheetDialog, callback: Any, tariff: String, mode: Int) :
            this(dialog, callback, tariff, null, null, null, mode)

    constructor(adapter: CategoryAdapter, holder: FavBundleViewHolder, subCategories: List<SubCategory>, mode: Int) :
            this(null, null, null, adapter, holder, subCategories, mode)

    override fun onClick(v: View) {
        when (mode) {
            3 -> {
                dialog!!.dismiss()
                @Suppress("UNCHECKED_CAST")
                (callback as (String) -> Unit)(tariff!!)
            }
            else -> {
                val holder = holder!!
                val subCategories = subCategories!!
                val groupPosition = adapter!!.getSectionForAdapterPosition(holder.adapterPosition)
                val childPosition = adapter.getPositionOfItemInSection(groupPosition, holder.adapterPosition)
                val bundle = subCategories[groupPosition].bundles[childPosition]

                val view = LayoutInflater.from(holder.binding.root.context).inflate(R.layout.layout_options, null, false)
                val dialog = BottomSheetDialog(holder.binding.root.context)
                dialog.setContentView(view)
                dialog.findViewById<TextView>(R.id.bundle_name_dialog)?.text = bundle.name
                dialog.findViewById<TextView>(R.id.bundle_info)?.text =
                    "Pay ${bundle.price}, Get ${bundle.get} Valid for ${bundle.validityPeriod} ${bundle.validityTime}"
                dialog.findViewById<TextView>(R.id.save_bundle_fav_text)?.setText(R.string.remove_from_favourites)
                val buyWithMpamba = dialog.findViewById<RelativeLayout>(R.id.pay_with_mpamba)
                if (!bundle.isAvailableOnMpamba) {
                    buyWithMpamba?.visibility = View.GONE
                }
                dialog.findViewById<RelativeLayout>(R.id.buy_now)?.setOnClickListener(
                    SheetOptionClickListener(dialog, holder, subCategories, groupPosition, childPosition, 0)
                )
                dialog.findViewById<RelativeLayout>(R.id.save_bundle_fav)?.setOnClickListener(
                    SaveFavClickListener(dialog, holder.onBundleSelectedFav, bundle.cbsCode, 3)
                )
                buyWithMpamba?.setOnClickListener(
                    SheetOptionClickListener(dialog, holder, subCategories, groupPosition, childPosition, 1)
                )
                dialog.show()
            }
        }
    }
}
