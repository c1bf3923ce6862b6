/*
 * Callback on a phone and code: shows a "Removing..." spinner, then asks the activity's view model
 * to delete that beneficiary.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing

import dmax.dialog.SpotsDialog

class BeneficiarySelectedAction(
    private val activity: BundleSharingActivity
) : (String, String) -> Unit {
    override fun invoke(phone: String, cbsCode: String) {
        val spotsDialog = SpotsDialog.Builder()
            .setContext(activity)
            .setMessage("Removing...")
            .build()
        spotsDialog.show()
        // Kept on the activity so its observers can dismiss it.
        activity.loadingDialog = spotsDialog

        /**
         * remove beneficiary
         * */
        activity.viewModel.deleteBeneficiary(phone, cbsCode)
    }
}
