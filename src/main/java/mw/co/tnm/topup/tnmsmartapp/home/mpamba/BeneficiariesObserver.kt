/*
 * Observes a LiveData of untyped values for GetBeneficiariesActivity. Every change stops the
 * swipe-refresh spinner and dismisses the loading dialog. The action fixed at construction then
 * decides whether the value is treated as a beneficiary list or as a message.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba

import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.Beneficiary

class BeneficiariesObserver(private val activity: GetBeneficiariesActivity, private val action: Int) : Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Hide the swipe refresh layout indicator
        activity.binding.swipeRefresh.isRefreshing = false

        // Dismiss the progress dialog
        activity.loadingDialog?.dismiss()

        // Any action other than SHOW_BENEFICIARIES treats the value as a String message, so the
        // value's type must match the action chosen.
        when (action) {
            SHOW_BENEFICIARIES -> activity.showBeneficiaries(value as List<Beneficiary>)
            else -> activity.showMessage(value as String)
        }
    }

    companion object {
        const val SHOW_BENEFICIARIES = 0
    }
}
