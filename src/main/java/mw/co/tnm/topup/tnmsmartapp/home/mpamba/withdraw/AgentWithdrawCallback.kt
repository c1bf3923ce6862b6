/*
 * Fills the agent number field from a picker screen's result. Once KYC details arrive, it closes
 * the wait dialog and opens the confirmation screen with the form values.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Kyc
import androidx.activity.result.ActivityResultCallback as ResultListener

class AgentWithdrawCallback(val activity: AgentWithdrawActivity) : ResultListener<ActivityResult>,
    Observer<Kyc> {

    /**
     * Only RESULT_OK results are used. A missing ACCOUNT_NUMBER extra becomes the text "null"
     * through toString, in both the text and the hint.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            activity.binding.edtTel.setText(data?.getStringExtra("ACCOUNT_NUMBER").toString())
            activity.binding.edtTel.hint = data?.getStringExtra("ACCOUNT_NUMBER").toString()
        }
    }


    /**
     * The extras set here are the keys ButtonClickListener type 0 reads back on the confirmation
     * screen. The agent code comes from edtTel and the description from edtTelCustomer.
     */
    override fun onChanged(t: Kyc) {
        activity.alertDialog?.dismiss()

        val intent = Intent(activity, ConfirmMpambaWithdrawActivity::class.java)
        intent.putExtra("NAME", t.fullName)
        intent.putExtra("PRICE", t.price)
        intent.putExtra("TRANSACTION_FEE", t.transactionFee)
        intent.putExtra("AMOUNT", activity.binding.edtAmount.text.toString())
        intent.putExtra("AGENT_CODE", activity.binding.edtTel.text.toString())
        intent.putExtra("DESCRIPTION", activity.binding.edtTelCustomer.text.toString())
        activity.startActivity(intent)
    }

}
