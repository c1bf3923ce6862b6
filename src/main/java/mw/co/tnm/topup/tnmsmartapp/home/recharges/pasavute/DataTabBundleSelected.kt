/*
 * Callback for a data bundle pick: it starts the purchase by code through the fragment's view
 * model, then shows a spinner dialog and stores it on the fragment as loadingDialog.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import dmax.dialog.SpotsDialog

internal class DataTabBundleSelected(private val fragment: DataTabFragment) : (String) -> Unit {
    override fun invoke(code: String) {
        // buy pasavute by the provided code
        fragment.pasavuteViewModel.buyDataPasavute(code)
        val loader = SpotsDialog.Builder().setContext(fragment.activity).setMessage("Buying pasavute...").build()
        loader.show()

        fragment.loadingDialog = loader
    }
}
