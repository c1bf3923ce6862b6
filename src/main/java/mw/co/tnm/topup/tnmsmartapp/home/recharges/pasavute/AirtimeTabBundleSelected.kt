/*
 * Function object that passes a selected bundle name to the fragment's buyPasavute.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

internal class AirtimeTabBundleSelected(private val fragment: AirtimeTabFragment) : (String) -> Unit {
    override fun invoke(name: String) {
        fragment.buyPasavute(name)
    }
}
