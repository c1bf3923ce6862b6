/*
 * Deletes a beneficiary as soon as it is invoked, with no confirmation. It shows a progress
 * dialog, stores it on the activity in place of any earlier one, and sends only the id to the view
 * model.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba

import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.Beneficiary

class ManageSavedAccountsOnAccountSelectedDel(val activity: ManageSavedAccountsActivity) :
    (Beneficiary) -> Unit {
    override fun invoke(beneficiary: Beneficiary) {

        val progressDialog = SpotsDialog.Builder()
            .setContext(activity)
            .setMessage("Deleting...")
            .build()
        progressDialog.show()
        activity.progressDialog = progressDialog

        val id = beneficiary.id
        activity.viewModel.deleteAccount(id)
    }
}
