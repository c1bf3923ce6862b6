package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo

import androidx.lifecycle.Observer

class MessageObserver(
    val activity: BundlesActivity,
    val bundleSlug: String,
    val onRetry: () -> Unit,
    val onDismiss: () -> Unit
) : Observer<String?> {
    /**
     * Dismisses any loading dialog before showing the message; a null value throws.
     */
    override fun onChanged(value: String?) {
        activity.loadingDialog?.dismiss()
        activity.showMessageWithCallback(value!!, onChangedCallback(bundleSlug, onRetry, onDismiss))
    }

}
