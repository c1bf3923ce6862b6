package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.SubCategory
import mw.co.tnm.topup.tnmsmartapp.data.models.bundles.Tag

// The combo screens name the bundles models (a slug's tags and their sub categories) as below.
typealias BundleProperties = Tag
typealias BundleDetailsTags = Tag
typealias SubBundleCategories = SubCategory
typealias BundleSubCategories = SubCategory
typealias BundleSubCategory = SubCategory
// and the events of the combo and tab view models
typealias ComboBundleEvents = ComboBundleCallbacks
typealias ComboBundleEvent = ComboBundleCallbacks
typealias TabEvent = mw.co.tnm.topup.tnmsmartapp.commoncomponents.tabs.DynamicTabs.DynamicTabItem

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
    val tags: List<Tag> = emptyList(),
    val dailyBundles: List<BundleSubCategory> = emptyList(),
    val weeklyBundles: List<BundleSubCategory> = emptyList(),
    val monthlyBundles: List<BundleSubCategory> = emptyList()
)
