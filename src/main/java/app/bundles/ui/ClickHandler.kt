/*
 * Serves as a click listener whose stored mode decides what a tap does. Modes 0 and 1 pass the
 * item at position in a MultiTypeListAdapter to that adapter's onItemClick. Mode 2 opens
 * GetBeneficiariesActivity from a TransferToMerchantActivity through that activity's result
 * launcher. instance must be of the type the mode casts it to, and any other mode does nothing.
 */
package app.bundles.ui

import android.content.Intent
import android.view.View

import mw.co.tnm.topup.tnmsmartapp.home.mpamba.GetBeneficiariesActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers.TransferToMerchantActivity

// The mode picks what the click does and what kind of object instance is
class ClickHandler(
    val position: Int,
    val mode: Int,
    val instance: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val adapter = instance as MultiTypeListAdapter
                adapter.onItemClick(adapter.items[position])
            }
            1 -> {
                val adapter = instance as MultiTypeListAdapter
                adapter.onItemClick(adapter.items[position])
            }
            2 -> {
                val activity = instance as TransferToMerchantActivity
                // In mode 2, position is not a list index. It is sent as the BILLER_PRODUCT_ID
                // extra in string form, so 3 becomes "3".
                val intent = Intent(
                    activity,
                    GetBeneficiariesActivity::class.java
                ).putExtra("BILLER_PRODUCT_ID", position.toString())
                    .putExtra("KEY", "reference")
                activity.activityResultLauncher.launch(intent)
            }
        }
    }
}
