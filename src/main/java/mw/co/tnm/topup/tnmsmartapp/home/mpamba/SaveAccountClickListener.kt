/*
 * Click handler shared by two screens, with the action fixed at construction. SAVE_ACCOUNT
 * validates and submits the form on SaveAccountActivity. CALL_CONTACTS starts the contact picker
 * there. Any other action opens SaveAccountActivity from GetBeneficiariesActivity, passing along
 * its product and key extras.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba

import android.content.Intent
import android.view.View
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity

class SaveAccountClickListener(private val activity: BaseActivity, private val action: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            SAVE_ACCOUNT -> {
                // The activity cast throws if this action is used with another activity type.
                val saveAccountActivity = activity as SaveAccountActivity
                val account = saveAccountActivity.binding.status.text.toString()
                val name = saveAccountActivity.binding.third.text.toString()
                // The account is checked first, so only one error shows at a time. Earlier errors
                // are not cleared here.
                when {
                    account.isEmpty() -> saveAccountActivity.binding.accountLayout.error = "Please enter account"
                    name.isEmpty() -> saveAccountActivity.binding.nameLayout.error = "Please enter name"
                    else -> {
                        val dialog = SpotsDialog.Builder().setContext(saveAccountActivity)
                            .setMessage("Getting accounts...").build()
                        dialog.show()
                        // Stored so SaveAccountObserver can dismiss it when the view model reports
                        // back.
                        saveAccountActivity.progressDialog = dialog
                        val productId = saveAccountActivity.intent.getStringExtra("BILLER_PRODUCT_ID")
                        val key = saveAccountActivity.intent.getStringExtra("KEY")
                        // Missing extras become the literal string "null" through toString.
                        saveAccountActivity.beneficiariesViewModel.saveAccount(productId.toString(), key.toString(), account, name)
                    }
                }
            }
            CALL_CONTACTS -> (activity as SaveAccountActivity).handleContactsClick()
            else -> {
                // Any action other than 0 and 1 assumes a GetBeneficiariesActivity.
                val beneficiariesActivity = activity as GetBeneficiariesActivity
                val intent = Intent(beneficiariesActivity, SaveAccountActivity::class.java)
                intent.putExtra("BILLER_PRODUCT_ID", beneficiariesActivity.intent.getStringExtra("BILLER_PRODUCT_ID"))
                intent.putExtra("KEY", beneficiariesActivity.intent.getStringExtra("KEY"))
                beneficiariesActivity.startActivity(intent)
            }
        }
    }

    companion object {
        const val SAVE_ACCOUNT = 0
        const val CALL_CONTACTS = 1
    }
}
