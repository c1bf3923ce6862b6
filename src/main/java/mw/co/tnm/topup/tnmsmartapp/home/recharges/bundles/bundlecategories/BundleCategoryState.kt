/*
 * Holds the bundle category screen's loading flag, messages and fetched categories.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.bundlecategories

import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.combo.Category

data class BundleCategoryState(val isLoading: Boolean, val message: String, val errorMessage: String, val categories: List<Category>)
