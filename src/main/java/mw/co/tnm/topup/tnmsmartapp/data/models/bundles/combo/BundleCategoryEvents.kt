package mw.co.tnm.topup.tnmsmartapp.data.models.bundles.combo

/**
 * What the bundle category screens ask of BundleCategoryViewModel: Load fetches the categories,
 * Reset clears the error message.
 */
interface BundleCategoryEvent

enum class BundleCategoryEvents : BundleCategoryEvent {
	Load, Reset;

	// The names the Mobile tab's category list sends them by
	companion object { val LoadBundlesCategories = Load; val Dismiss = Reset }
}
