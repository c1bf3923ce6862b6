/*
 * Handles results on the bundle confirmation screen, where the index fixed at construction, not
 * the value, picks the branch. Index 0 reports success with a navigation action, 1 only closes the
 * loading dialog, and any other index shows the value as a message.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u

import androidx.lifecycle.Observer

class ConfirmBundleMe2uObserver(activity: ConfirmBundleMe2uActivity, index: Int) : Observer<Any?> {

    private val activity = activity
    private val index = index

    override fun onChanged(p0: Any?) {
        // The cast runs for every index, so each observed source must emit a String or null.
        val message = p0 as String?
        this.activity.apply {
            when (index) {
                0 -> {
                    loadingDialog?.dismiss()
                    showMessage(
                        "Bundle M2U successful",
                        NavigateToBundleMe2uAction(activity)
                    )
                }

                1 -> {
                    loadingDialog?.dismiss()
                }

                else -> {
                    loadingDialog?.dismiss()
                    showMessage(message!!)
                }
            }
        }
    }
}
