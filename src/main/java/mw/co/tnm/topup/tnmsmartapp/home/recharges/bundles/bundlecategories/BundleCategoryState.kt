package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.bundlecategories

/**
 * The view model starts from not loading, empty messages and no categories.
 */
data class BundleCategoryState(val isLoading: Boolean, val message: String, val errorMessage: String, val categories: List<String>)
