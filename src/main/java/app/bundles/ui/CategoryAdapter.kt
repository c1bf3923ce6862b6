package app.bundles.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.zakariya.stickyheaders.SectioningAdapter

import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.adapters.bundles.BundlesViewItemType
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.SubCategory
import mw.co.tnm.topup.tnmsmartapp.databinding.BundleItemBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.SubCategoryHeaderBinding

/**
 * The bundle sub-categories of a bundles screen; categories must hold SubCategory items, or the
 * casts below throw ClassCastException. (Its SIM swap mode waits in pending with the SIM swap
 * screen.)
 */
class CategoryAdapter : SectioningAdapter {

    val onItemClick: ((bundle: Nothing) -> Unit)?
    val onSubClick: ((bundle: Nothing) -> Unit)?
    val onNormalClick: ((bundle: Nothing) -> Unit)?

    val categories: List<Any>

    // The bundle callback the child holders are given
    val host: Any?

    constructor(
        subCategoryList: List<Any>,
        onItemClick: ((bundle: Bundle) -> Unit)?,
        onNormalClick: ((code: String) -> Unit)?,
        onSubClick: ((code: String) -> Unit)?,
        host: ((bundle: Bundle) -> Unit)?) {
        categories = subCategoryList
        this.onItemClick = onItemClick
        this.onNormalClick = onNormalClick
        this.onSubClick = onSubClick
        // Host is kept as Any so both constructors can share the field. Mode 0 child holders cast
        // it back to a bundle callback.
        this.host = host
    }

    override fun getNumberOfSections(): Int {
        return categories.size
    }

    override fun getNumberOfItemsInSection(groupPosition: Int): Int {
        return (categories[groupPosition] as SubCategory).bundles.size
    }

    /**
     * The ordinal returned here is read back with BundlesViewItemType.values()[viewType] when
     * creating and binding, so all three must use the same enum.
     */
    override fun getSectionItemUserType(groupPosition: Int, childPosition: Int): Int {
        return run {
            val cat = (categories[groupPosition] as SubCategory)

            // A bundle gets the normal layout only when it has no pivot and is not marked
            // favourite. Either one alone selects the favourite layout.
            if(cat.bundles[childPosition].pivot == null && !cat.bundles[childPosition].isFavourite){
                BundlesViewItemType.NORMAL.ordinal
            } else {
                BundlesViewItemType.FAVORITE.ordinal
            }
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, headerUserType: Int): HeaderViewHolder {
        return run {
            val binding = SubCategoryHeaderBinding.inflate(
                LayoutInflater.from(parent?.context), parent, false
            )
            SubCategoryHeaderViewHolder(binding)
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder? {
        return run {
            // getChildItemViewType only produces FAVORITE and NORMAL. Any other type
            // yields no holder.
            when (BundlesViewItemType.values()[viewType]) {
                BundlesViewItemType.FAVORITE -> FavBundleViewHolder(
                    BundleItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    this,
                    categories as List<SubCategory>,
                    onItemClick as (Bundle) -> Unit,
                    onSubClick as (Bundle) -> Unit,
                    host as (Bundle) -> Unit
                )

                BundlesViewItemType.NORMAL -> BundleViewHolder(
                    BundleItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    this,
                    categories as List<SubCategory>,
                    onItemClick as (Bundle) -> Unit,
                    onNormalClick as (Bundle) -> Unit,
                    host as (Bundle) -> Unit
                )

                else -> null
            }
        }
    }

    override fun onBindHeaderViewHolder(holder: HeaderViewHolder, position: Int, headerUserType: Int) {
        val itemHolder = holder as SubCategoryHeaderViewHolder
        val cat = categories[position] as SubCategory
        itemHolder.binding.title.text = cat.name
    }

    override fun onBindItemViewHolder(
        holder: ItemViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        when (BundlesViewItemType.values()[viewType]) {
            BundlesViewItemType.FAVORITE -> {
                val itemHolder = holder as FavBundleViewHolder
                // The promotion background below is set only when onPromotion is 1 and is
                // never reset. Keeping holders out of recycling stops that colour carrying
                // over to another bundle.
                itemHolder.setIsRecyclable(false)

                val cat = categories[groupPosition] as SubCategory

                if (cat.bundles[childPosition].onPromotion == 1){
                    itemHolder.binding.run {
                        card.setCardBackgroundColor(root.context.resources.getColor(R.color.promotion_color))
                    }
                }

                itemHolder.binding.run {
                    name.text = cat.bundles[childPosition].name
                    price.text = cat.bundles[childPosition].price
                    // For example, get "1GB", validityPeriod 30 and validityTime "days"
                    // give "Get 1GB, valid for 30 days".
                    get.text = "Get ${cat.bundles[childPosition].get}, " +
                            "valid for ${cat.bundles[childPosition].validityPeriod} ${cat.bundles[childPosition].validityTime}"

                    // Color.parseColor throws IllegalArgumentException for a string that
                    // is neither #RRGGBB, #AARRGGBB nor a recognised colour name.
                    button.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(cat.bundles[childPosition].color)
                    )
                }
            }
            BundlesViewItemType.NORMAL -> {
                val itemHolder = holder as BundleViewHolder
                // The promotion colour is never cleared here either, so these holders are
                // also kept out of recycling.
                itemHolder.setIsRecyclable(false)

                val cat = categories[groupPosition] as SubCategory

                if (cat.bundles[childPosition].onPromotion == 1){
                    itemHolder.binding.run {
                        card.setCardBackgroundColor(root.context.resources.getColor(R.color.promotion_color))
                    }
                }

                itemHolder.binding.run {
                    name.text = cat.bundles[childPosition].name
                    price.text = cat.bundles[childPosition].price
                    get.text = "Get ${cat.bundles[childPosition].get}, " +
                            "valid for ${cat.bundles[childPosition].validityPeriod} ${cat.bundles[childPosition].validityTime}"

                    button.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(cat.bundles[childPosition].color)
                    )
                }
            }
            else -> {}
        }
    }

    override fun onCreateGhostHeaderViewHolder(parent: ViewGroup): GhostHeaderViewHolder {
        return run {
            val spacer = View(parent.context)
            spacer.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            GhostHeaderViewHolder(spacer)
        }
    }
}
