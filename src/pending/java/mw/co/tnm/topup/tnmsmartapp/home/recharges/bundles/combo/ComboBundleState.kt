package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

/**
 * Every field has a default, so the screen can render before any data arrives.
 */
data class ComboBundleState(
    val isLoading: Boolean = false,
    val errorMessage: String = "",
    val tabs: List<SubBundleCategories> = emptyList(),
    val bundleSections: List<BundleDetailsTags> = emptyList(),
    val subCategory: List<BundleSubCategories> = emptyList(),
    val bundleTags: List<BundleProperties> = emptyList(),
    val dailyBundles: List<BundleSubCategory> = emptyList(),
    val weeklyBundles: List<BundleSubCategory> = emptyList(),
    val monthlyBundles: List<BundleSubCategory> = emptyList()
)
