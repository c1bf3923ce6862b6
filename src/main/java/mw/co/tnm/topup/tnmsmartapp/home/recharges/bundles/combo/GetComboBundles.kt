package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

/**
 * Event asking for the combo bundles of one slug; sent on pull-to-refresh.
 */
data class GetComboBundles(val slug: String) : ComboBundleCallbacks

/** Sent once the combo screen has shown its error message, to clear it. */
data object ErrorDismissed : ComboBundleCallbacks
