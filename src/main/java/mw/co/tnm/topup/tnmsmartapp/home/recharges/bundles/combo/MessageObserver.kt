/*
 * Each emitted value closes BundlesActivity's loading dialog and is shown as a message whose
 * action carries the slug and both callbacks; values must be Strings or the cast throws.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.lifecycle.Observer

class MessageObserver(
    val activity: BundlesActivity,
    val bundleSlug: String?,
    val onRetry: (TabEvent) -> Unit,
    val onDismiss: (ComboBundleEvents) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.loadingDialog?.dismiss()
        activity.showMessage(value as String, SlugSelectedAction(bundleSlug, onRetry, onDismiss))
    }

}
