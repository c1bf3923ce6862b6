/*
 * Called with a tapped fee, it stores that fee in FeesActivity.selectedFee before opening
 * FeesDetailsActivity, which reads the field when created.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba

import android.content.Intent
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.fees.TransactionFee

class TransactionFeeSelected(private val host: FeesActivity): (TransactionFee) -> Unit  {
    override fun invoke(transFee: TransactionFee) {
        FeesActivity.selectedFee = transFee
        host.startActivity(Intent(host, FeesDetailsActivity::class.java))
    }

}
