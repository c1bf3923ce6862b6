/*
 * Handles offer-purchase results for OffersActivity; both positions expect a String and dismiss
 * the loading dialog. Position 0 shows a fixed success text and ignores the value, while any other
 * position shows the value itself.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances

import androidx.lifecycle.Observer

class OffersResultObserver(private val activity: OffersActivity,
                           private val position: Int):
    Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(position) {
            0 -> {
                t as String
                activity.loadingDialog?.dismiss()
                activity.showMessage("Offer purchased successfully")
            }

            else -> {
                t as String
                activity.loadingDialog?.dismiss()
                activity.showMessage(t)
            }
        }
    }
}
