/*
 * Shows bundles as a grouped list through BillerGrouping. Each Bundle is a header row, and each of
 * its balance records is a child row under it. The bind methods cast back to the holder types made
 * by the create methods, so the two must stay paired. Group and child indexes go straight into
 * items, so the counts reported here bound every index that gets passed in.
 */
package mw.co.tnm.topup.tnmsmartapp.adapters

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityBundlesBinding
import app.grouped.BaseViewHolder
import app.grouped.BillerGrouping
import app.grouped.FavouriteHolderBase
import mw.co.tnm.topup.tnmsmartapp.databinding.BrineLorItemBinding
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Bundle

class BalanceDetailsAdapter(
    val items: List<Bundle>
) : BillerGrouping() {

    /**
     * A group's children are that bundle's balance records. An index outside items throws.
     */
    override fun getChildCount(index: Int) = items[index].balanceRecords.size

    /**
     * Bundle count, which bounds the index range getChildCount() accepts.
     */
    override fun getGroupCount() = items.size

    override fun onBindGroupViewHolder(holder: FavouriteHolderBase?, position: Int) {
        // Works only with holders from onCreateGroupViewHolder; any other holder type throws a
        // ClassCastException.
        val binding = (holder as BalancesHeaderViewHolder).binding
        val bundle: Bundle? = items[position]
        binding.nameText.text = bundle?.name
        binding.valueText.text = bundle?.value
        val context = binding.root.context
        // Font Awesome names ("fa-x-y") are turned into iconics keys ("faw_x_y")
        val icon = if (bundle?.faIconName?.contains("official") == true) {
            // Names containing "official" also lose their last underscore segment. For example,
            // "fa-star-official" becomes "faw_star_official", and substringBeforeLast('_') then
            // leaves "faw_star".
            BalancesHeaderViewHolder.createIconDrawable(
                context,
                bundle.faIconName.replace("fa-", "faw_").replace("-", "_").trim().substringBeforeLast('_'),
                bundle.iconColor
            )
        } else {
            // Other names keep every segment, so "fa-wifi" becomes "faw_wifi".
            BalancesHeaderViewHolder.createIconDrawable(
                context,
                bundle?.faIconName?.replace("fa-", "faw_")?.replace("-", "_").toString(),
                bundle?.iconColor.toString()
            )
        }
        binding.image.setImageDrawable(icon)
    }

    override fun onBindChildViewHolder(
        viewHolder: BaseViewHolder,
        groupId: Int,
        position: Int,
        itemType: Int
    ) {
        val viewholdernew = (viewHolder as CardItemViewHolder)
        // groupId selects the bundle, and position selects the record within it, matching
        // getChildCount.
        val balanceRecord = items[groupId].balanceRecords[position]
        viewholdernew.binding.expiryText.text = balanceRecord.expiryTimeHumanised
        viewholdernew.binding.creationText.text=balanceRecord.creationTimeHumanised
        viewholdernew.binding.valueText.text=balanceRecord.value
        // iconColor must be a string that Color.parseColor accepts, such as "#RRGGBB"; otherwise
        // this throws IllegalArgumentException.
        viewholdernew.binding.colorIndicator.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(balanceRecord.iconColor))
    }

    /**
     * Inflates with the parent so layout params apply, but without attaching, since RecyclerView
     * attaches the row itself.
     */
    override fun onCreateGroupViewHolder(group: ViewGroup?) = LayoutInflater.from(group?.context)
        .let { inflater ->
            //binding
            inflater.inflate(R.layout.activity_bundles, group, false)
                .let { ActivityBundlesBinding.bind(it) }
        }.let { BalancesHeaderViewHolder(it) }
     override   fun onCreateChildViewHolder(group: ViewGroup?, itemType: Int) = LayoutInflater.from(group?.context)
        .let { inflater ->
            //binding
            inflater.inflate(R.layout.layout_balance_details, group, false)
                .let { BrineLorItemBinding.bind(it) }
        }.let { CardItemViewHolder(it) }

    override fun getItemViewType(position: Int): Int = super.getItemViewType(position)

}
