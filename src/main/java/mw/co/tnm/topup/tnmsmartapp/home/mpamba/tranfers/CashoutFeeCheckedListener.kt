/*
 * Copies a toggle's checked state into the activity's loading flag, which the wallet submit
 * listener sends as with_cashout_fee.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.widget.CompoundButton

class CashoutFeeCheckedListener(val activity: WalletTransferActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.loading = isChecked
    }
}
