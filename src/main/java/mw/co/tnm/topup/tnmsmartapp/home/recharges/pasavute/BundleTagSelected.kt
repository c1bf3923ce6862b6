/*
 * Tag-click callback that closes the activity's loading dialog, then shows the band named by the
 * tag, cast to String.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

internal class BundleTagSelected(private val activity: NewPasavuteActivity) : (Any) -> Unit {
    override fun invoke(bandName: Any) {
        // dismiss loading dialog
        activity.loadingDialog?.dismiss()

        activity.showBands(bandName as String)
    }
}
