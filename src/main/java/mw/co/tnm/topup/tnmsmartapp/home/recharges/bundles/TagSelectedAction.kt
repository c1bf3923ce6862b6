/*
 * When a tag is chosen, closes any loading dialog and shows that tag's bundles.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles

class TagSelectedAction(private val activity: VoiceBundlesActivity) : (Int) -> Unit {
    override fun invoke(tagIndex: Int) {
        activity.loadingDialog?.dismiss()
        activity.bundlesView(tagIndex)
    }
}
