package mw.co.tnm.topup.tnmsmartapp.data.models.bundles.combo

/**
 * What the bundle category screens ask of BundleCategoryViewModel: Load fetches the categories,
 * Reset clears the error message.
 */
interface BundleCategoryEvent

enum class BundleCategoryEvents : BundleCategoryEvent { Load, Reset }
