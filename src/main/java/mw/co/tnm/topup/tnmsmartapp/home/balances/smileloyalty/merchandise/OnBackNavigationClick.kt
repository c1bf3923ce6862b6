/*
 * Click handler that forwards each call to the given back-navigation callback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances.smileloyalty.merchandise

class OnBackNavigationClick(private val onBackNavigation: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBackNavigation()
    }
}
