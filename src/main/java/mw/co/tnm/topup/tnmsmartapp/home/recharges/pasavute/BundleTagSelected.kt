package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

/**
 * Called when a bundle tag is picked; replaces the pending loader with that band's list.
 */
internal class BundleTagSelected(private val activity: NewPasavuteActivity) : (String) -> Unit {
    override fun invoke(bandName: String) {
        // dismiss loading dialog
        activity.loadingDialog?.dismiss()

        activity.showBands(bandName)
    }
}
