/*
 * Pull-to-refresh handler that fetches beneficiaries again for the activity's BILLER_PRODUCT_ID
 * intent extra, which may be null.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class ReloadBeneficiariesListener(private val activity: GetBeneficiariesActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.fetchBeneficiaries(activity.intent.getStringExtra("BILLER_PRODUCT_ID"))
    }
}
