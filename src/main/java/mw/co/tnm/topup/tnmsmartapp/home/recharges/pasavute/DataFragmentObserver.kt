/*
 * Reacts to DataTabFragment's view model results by closing its spinner. Type 0 shows a fixed
 * success message and ignores the data. Any other type shows data as the message, so data must be
 * a non-null String or the cast throws.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import androidx.lifecycle.Observer

class DataFragmentObserver(val fragment: DataTabFragment, val actionType: Int) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (actionType) {
            0 -> {
                fragment.loadingDialog?.dismiss()
                fragment.showMessage("Passavute", "Bundle has been purchased successfully")
            }
            else -> {
                fragment.loadingDialog?.dismiss()
                fragment.showMessage(data as String)
            }
        }
    }
}
