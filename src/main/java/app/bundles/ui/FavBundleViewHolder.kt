/*
 * Holds one favourite-bundle row and, at creation, routes the whole row's click to
 * SaveFavClickListener with mode 4, passing the adapter, itself and the list.
 */
package app.bundles.ui

import mw.co.tnm.topup.tnmsmartapp.databinding.BundleItemBinding
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.SubCategory
import org.zakariya.stickyheaders.SectioningAdapter
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

/**
 * The three callbacks are public fields, so listeners such as SheetOptionClickListener can reach
 * them through this holder.
 */
class FavBundleViewHolder(val binding: BundleItemBinding, bundlesAdapter: CategoryAdapter, subCategoryList: List<SubCategory>, val onBundleSelected: (Bundle) -> Unit, val onBundleSelectedFav: (Bundle) -> Unit, val onBuyWithMpamba: (Bundle) -> Unit) : SectioningAdapter.ItemViewHolder(binding.root) {

    init {
        binding.showOnly(binding.card, binding.button)
        binding.root.setOnClickListener(
            SaveFavClickListener(
                bundlesAdapter,
                this,
                subCategoryList,
                4
            )
        )
    }
}
