/*
 * Retry callback that reloads voice bundles on the given activity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles

class RetryVoiceBundlesAction(private val activity: VoiceBundlesActivity) : () -> Unit {
    override fun invoke() {
        activity.fetchVoiceBundles()
    }
}
