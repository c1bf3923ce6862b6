/*
 * Feeds a sticky-header sectioned list in one of two modes fixed at construction: bundle
 * sub-categories with their bundles, or SIM swap categories with their entries. Each section is
 * one element of categories. Its header shows that category's name, and its items come from the
 * category's bundles or simswaps list. The library asks for counts, then item user types, then
 * creates and binds holders. Each step casts categories and the stored callbacks to the types of
 * the current mode, so the list passed in must match the constructor used. Every bound item holder
 * is marked not recyclable.
 */
package app.bundles.ui

import android.content.Context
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
import mw.co.tnm.topup.tnmsmartapp.data.models.simswaps.BrineLor
import mw.co.tnm.topup.tnmsmartapp.data.models.simswaps.BrineLorCategory
import mw.co.tnm.topup.tnmsmartapp.databinding.AssAccountItemBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.BundleItemBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.BrineLorItemBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.SubCategoryHeaderBinding
import mw.co.tnm.topup.tnmsmartapp.home.services.simswaps.BrineLorActivity

import app.brinelor.ui.BrineLorHeaderViewHolder
import app.brinelor.ui.BrineLorStatusViewHolder

/**
 * One adapter serves two screens. The constructor used fixes mode, and every override branches on
 * it to choose casts, layouts and holders. In mode 0 categories must hold SubCategory items and in
 * mode 1 BrineLorCategory items, or the casts below throw ClassCastException.
 */
class CategoryAdapter : SectioningAdapter {

    // 0: bundle sub-categories, 1: SIM swap categories
    val mode: Int

    /**
     * The parameter type Nothing lets both constructors store their differently typed callbacks in
     * the same fields, since a function of Bundle or String is assignable here.
     * onCreateItemViewHolder casts them back to their real types.
     */
    val onItemClick: ((bundle: Nothing) -> Unit)?
    val onSubClick: ((bundle: Nothing) -> Unit)?
    val onNormalClick: ((bundle: Nothing) -> Unit)?

    val categories: List<Any>

    // A bundle callback in mode 0, the SIM swap screen in mode 1
    val host: Any?

    constructor(
        subCategoryList: List<Any>,
        onItemClick: ((bundle: Bundle) -> Unit)?,
        onNormalClick: ((code: String) -> Unit)?,
        onSubClick: ((code: String) -> Unit)?,
        host: ((bundle: Bundle) -> Unit)?) {
        // Mode 0 keeps the list as given. Nothing checks its element type here, so a mismatched
        // list only fails later, at the casts in the count, create and bind overrides.
        mode = 0
        categories = subCategoryList
        this.onItemClick = onItemClick
        this.onNormalClick = onNormalClick
        this.onSubClick = onSubClick
        this.host = host
    }

    constructor(
        host: BrineLorActivity?,
        brineLorCategories: List<BrineLorCategory>,
        onItemClick: ((msisdn: String) -> Unit)?,
        onNormalClick: ((msisdn: String) -> Unit)?,
        onSubClick: ((msisdn: String) -> Unit)?) {
        // Mode 1 also keeps host, which onCreateItemViewHolder casts to Context for each status
        // holder it builds.
        mode = 1
        this.onItemClick = onItemClick
        this.onNormalClick = onNormalClick
        this.onSubClick = onSubClick
        categories = brineLorCategories
        this.host = host
    }

    /**
     * There is one section per category, so an empty categories list gives no sections and no
     * headers.
     */
    override fun getNumberOfSections(): Int {
        return categories.size
    }

    /**
     * position here is a section index. The count is the size of that category's bundles list in
     * mode 0 or of its simswaps list in mode 1.
     */
    override fun getNumberOfItemsInSection(groupPosition: Int): Int {
        return when (mode) {
            0 -> (categories[groupPosition] as SubCategory).bundles.size
            else -> (categories[groupPosition] as BrineLorCategory).simswaps.size
        }
    }

    override fun getSectionItemUserType(groupPosition: Int, childPosition: Int): Int {
        return when (mode) {
            0 -> {
            val cat = (categories[groupPosition] as SubCategory)

            // A bundle is NORMAL only when it has no pivot and is not a favourite. Either a pivot
            // or the favourite flag makes it FAVORITE; for example, pivot null and isFavourite
            // true gives FAVORITE. The returned ordinal is what the create and bind overrides
            // index BundlesViewItemType.values() with.
            if(cat.bundles[childPosition].pivot == null && !cat.bundles[childPosition].isFavourite){
                BundlesViewItemType.NORMAL.ordinal
            } else {
                BundlesViewItemType.FAVORITE.ordinal
            }
            }
            else -> {
                // Mode 1 leaves the type to the library. onCreateItemViewHolder ignores it in this
                // mode and always builds a status holder.
                super.getSectionItemUserType(groupPosition, childPosition)
            }
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, headerUserType: Int): HeaderViewHolder {
        return when (mode) {
            0 -> {
                // Headers are inflated with attachToRoot false, so the adapter decides where they
                // are added.
                val binding = SubCategoryHeaderBinding.inflate(
                    LayoutInflater.from(parent?.context), parent, false
                )
                SubCategoryHeaderViewHolder(binding)
            }

            else -> {
                // Mode 1 headers use a layout with a title and a description, and
                // onBindHeaderViewHolder fills both.
                val binding = AssAccountItemBinding.inflate(
                    LayoutInflater.from(parent?.context), parent, false
                )
                BrineLorHeaderViewHolder(binding)
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder? {
        return when (mode) {
            0 -> {
            // getChildItemViewType only produces FAVORITE and NORMAL. Any other type
            // yields no holder.
            when (BundlesViewItemType.values()[viewType]) {
                // Favourite rows get onSubClick as their second callback, while normal rows get
                // onNormalClick. Both also receive the adapter, the whole category list, and host
                // cast to a bundle callback.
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
            else -> BrineLorStatusViewHolder(
                BrineLorItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                this.host as Context,
                this,
                categories as List<BrineLorCategory>,
                onItemClick as Function1<String, Unit>,
                onNormalClick as Function1<String, Unit>,
                onSubClick as Function1<String, Unit>
            )
        }
    }

    /**
     * position is the section index, so the header text comes from the same categories entry whose
     * items fill that section.
     */
    override fun onBindHeaderViewHolder(holder: HeaderViewHolder, position: Int, headerUserType: Int) {
        when (mode) {
            0 -> {
                val itemHolder = holder as SubCategoryHeaderViewHolder
                val cat = categories[position] as SubCategory
                itemHolder.binding.title.text = cat.name
            }
            else -> {
                val tabHolder = holder as BrineLorHeaderViewHolder
                val brineLorCategory = categories[position] as BrineLorCategory
                tabHolder.binding.title.text = brineLorCategory.name
                tabHolder.binding.description.text = brineLorCategory.description
            }
        }
    }

    override fun onBindItemViewHolder(
        holder: ItemViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        // Mode 1 binds here and returns early, so the bundle type lookup below only runs in mode
        // 0.
        if (mode != 0) {
                val itemHolder =  holder as BrineLorStatusViewHolder
                // Recycling is turned off for every bound row in both modes, so each holder stays
                // with the row it was bound for.
                itemHolder.setIsRecyclable(false)
                val brineLorCategory = categories[groupPosition] as BrineLorCategory
                itemHolder.binding.msisdn.text = (brineLorCategory.simswaps[childPosition] as BrineLor).msisdn
                // The icon depends on two flags. Swappable and not pending gives ic_success_white,
                // pending_swap true gives ic_sim_swap_success whether or not swappable is set, and
                // neither gives red_circle. For example, swappable false with pending_swap true
                // gives ic_sim_swap_success. The entry's requests value is passed as the second
                // argument.
                itemHolder.showStatus(
                    if ((((brineLorCategory.simswaps[childPosition] as BrineLor).swappable))
                        || ((brineLorCategory.simswaps[childPosition] as BrineLor).pending_swap)){
                        if (!((brineLorCategory.simswaps[childPosition] as BrineLor).pending_swap) && ((brineLorCategory.simswaps[childPosition] as BrineLor).swappable)){
                            R.drawable.ic_success_white
                        } else {
                            R.drawable.ic_sim_swap_success
                        }
                    } else {
                        R.drawable.red_circle
                    },
                    (brineLorCategory.simswaps[childPosition] as BrineLor).requests
                )
            return
        }
        // The view type is the ordinal from getSectionItemUserType, turned back into the enum to
        // pick a branch. Each branch casts the holder to the class that onCreateItemViewHolder
        // built for that type.
        when (BundlesViewItemType.values()[viewType]) {
            BundlesViewItemType.FAVORITE -> {
                val itemHolder = holder as FavBundleViewHolder
                itemHolder.setIsRecyclable(false)

                val cat = categories[groupPosition] as SubCategory

                // Only onPromotion equal to 1 sets the promotion card colour. Any other value
                // leaves the card colour untouched here.
                if (cat.bundles[childPosition].onPromotion == 1){
                    itemHolder.binding.run {
                        card.setCardBackgroundColor(root.context.resources.getColor(R.color.promotion_color))
                    }
                }

                itemHolder.binding.run {
                    name.text = cat.bundles[childPosition].name
                    price.text = cat.bundles[childPosition].price
                    // For example, get 1GB, validityPeriod 7 and validityTime days produce the
                    // text Get 1GB, valid for 7 days.
                    get.text = "Get ${cat.bundles[childPosition].get}, " +
                            "valid for ${cat.bundles[childPosition].validityPeriod} ${cat.bundles[childPosition].validityTime}"

                    // Color.parseColor accepts forms such as #RRGGBB or a known colour name and
                    // throws IllegalArgumentException for anything else, so every bundle's color
                    // has to be in such a form.
                    button.backgroundTintList = ColorStateList.valueOf(
                        Color.parseColor(cat.bundles[childPosition].color)
                    )
                }
            }
            // Normal rows bind the same fields in the same way as favourite rows; only the holder
            // class differs.
            BundlesViewItemType.NORMAL -> {
                val itemHolder = holder as BundleViewHolder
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

    /**
     * The ghost header is an empty View with full width and wrap-content height that holds no
     * content of its own.
     */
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
