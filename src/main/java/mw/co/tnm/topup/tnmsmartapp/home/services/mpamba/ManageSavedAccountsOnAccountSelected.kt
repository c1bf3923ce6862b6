/*
 * Works as a callback for a chosen Beneficiary. It opens a dialog filled with the account's name
 * and value and checks both fields on confirm. It then sends the edit to the activity's view
 * model. Before that call, it shows a progress dialog and stores it in activity.progressDialog in
 * place of any earlier one.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba

import android.widget.EditText
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.beneficiaries.Beneficiary

/**
 * Implementing the function type lets an instance be passed anywhere a (Beneficiary) -> Unit
 * handler is expected.
 */
class ManageSavedAccountsOnAccountSelected(val activity: ManageSavedAccountsActivity) :
    (Beneficiary) -> Unit {
    override fun invoke(beneficiary: Beneficiary) {
        val quickFilter =
            MaterialDialog(
                activity

            )


        quickFilter.title(text = "Edit Saved Account")
        quickFilter.customView(R.layout.saved_account_edit_view, scrollable = true)
        val customView = quickFilter.getCustomView()
        val nameLayout = customView.findViewById<EditText>(R.id.name)
        val accountLayout = customView.findViewById<EditText>(R.id.account)
        nameLayout.setText(beneficiary.name)
        accountLayout.setText(beneficiary.value)
        quickFilter.positiveButton {
            // An empty field closes the dialog and shows a message, so the user must select the
            // account again to retry. Text of only spaces counts as filled, because isEmpty does
            // not trim.
            if (nameLayout.editableText.toString().isEmpty()) {
                activity.showValidationMessage("Please enter name")
                quickFilter.dismiss()
            } else if (accountLayout.editableText.toString().isEmpty()) {
                activity.showValidationMessage("Please enter account number")
                quickFilter.dismiss()
            } else {
                quickFilter.dismiss()
                val progressDialog = SpotsDialog.Builder()
                    .setContext(activity)
                    .setMessage("Editing...")
                    .build()
                progressDialog.show()
                activity.progressDialog = progressDialog

                // Id, product id and key come unchanged from the chosen beneficiary, so only the
                // name and account value can be changed.
                val id = beneficiary.id
                val productId = beneficiary.billerProductId

                activity.viewModel.editAccount(
                    id,
                    nameLayout.editableText.toString(),
                    productId,
                    accountLayout.editableText.toString(),
                    beneficiary.key
                )
            }
        }
        // Cancel simply closes the dialog without calling the view model.
        quickFilter.negativeButton {
            quickFilter.dismiss()
        }
        quickFilter.show()

    }
}
