package app.bundles.ui

import databinding.BundleItemBinding
import favourites.SaveFavClickListener
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Bundle
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.SubCategory
import sectioned.BaseViewHolder

/**
 * A row click goes to SaveFavClickListener with mode 4. The callbacks are public vals because
 * SheetOptionClickListener calls them through the holder.
 */
class FavBundleViewHolder(val binding: BundleItemBinding, bundlesAdapter: CategoryAdapter, subCategoryList: List<SubCategory>, val onBundleSelected: (Bundle) -> Unit, val onBundleSelectedFav: (Bundle) -> Unit, val onBuyWithMpamba: (Bundle) -> Unit) : BaseViewHolder(binding.root) {

    init {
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
