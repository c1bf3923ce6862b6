/*
 * Drives the wallet transfer screen's responses. As a contact picker callback, it reads the chosen
 * contact's name and number, converts the number to local form, and checks it against the selected
 * biller before filling the form. As a LiveData observer, it first dismisses the processing
 * dialog. Then, depending on the kind it was built with, it shows a transfer result or an error,
 * or opens a confirmation screen for a validation or a KYC lookup. Data for those screens passes
 * partly through intent extras and partly through static fields.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.helpers.ContactQuery
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Biller
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Kyc
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Validation
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayDstvActivity

class WalletTransferCallbacks(val activity: WalletTransferActivity, val kind: Int) : ActivityResultCallback<Uri?>, Observer<Any> {
    override fun onActivityResult(uri: Uri?) {
        val activity = activity
        if (uri != null) {
            // A null uri, a null cursor or a cursor with no rows leaves the form unchanged.
            val cursor: Cursor? = ContactQuery(
                activity,
                uri.normalizeScheme()
            ).loadInBackground()
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // Both phone columns must be present, because getColumnIndex returns -1 for a
                    // missing column.
                    val name: String? = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    var phone: String = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // The number is converted before the checks, so the validation and the phone
                    // field both use the converted form.
                    phone = DateTimePhoneUtils.toLocalNumber(phone)
                    val selectedBiller: Biller? =
                        TransfersActivity.selectedBiller
                    // These match the submit listener's checks, using a substring of the biller
                    // name. An Mpamba biller needs DateTimePhoneUtils.isAirtelNumber to pass, and
                    // an Airtel Money biller needs isHomeNetworkNumber. A null biller or name
                    // skips both checks.
                    if (selectedBiller != null && selectedBiller.name?.contains("Mpamba") == true && !DateTimePhoneUtils.isAirtelNumber(
                            phone
                        )
                    ) {
                        val message = "The contact selected is not a valid TNM phone number"
                        activity.showMessage(
                            "Invalid Phone Number",
                            message
                        )
                        // The cursor is closed before each early return, since returning skips the
                        // close at the end.
                        cursor.close()
                        return
                    } else if (selectedBiller != null && selectedBiller.name?.contains("Airtel Money") == true && !DateTimePhoneUtils.isHomeNetworkNumber(
                            phone
                        )
                    ) {
                        val message = "The contact selected is not a valid Airtel phone number"
                        activity.showMessage(
                            "Invalid Phone Number",
                            message
                        )
                        cursor.close()
                        return
                    }
                    activity.binding.phoneInput.setText(phone)
                    val currentBiller: Biller? =
                        TransfersActivity.selectedBiller
                    // The contact's name is filled in only when the biller's name is known and
                    // lacks Mpamba. A null name makes the comparison with false fail, so the field
                    // is left alone. For Mpamba, the name instead comes from the KYC lookup's
                    // fullName.
                    currentBiller?.let {
                        if (it.name?.contains("Mpamba") == false)
                            activity.binding.nameInput.setText(name)
                    }
                }
                cursor.close()
            }
        }
    }

    override fun onChanged(o: Any) {
        ActivityOnChanged(o, kind)
    }

    // Kinds 1 to 3 observe transfer results, errors and validations; every other kind observes KYC lookups.
    private fun ActivityOnChanged(o: Any, position: Int) {
        val activity = activity
        when (position) {
            1 -> {
                val transferApiResponse: Data = o as Data
                activity.loadingDialog?.dismiss()
                activity.showMessage(transferApiResponse.toString())
            }
            2 -> {
                val message: String = o as String
                activity.loadingDialog?.dismiss()
                activity.showMessage(message)
            }
            3 -> {
                val validation: Validation = o as Validation
                activity.loadingDialog?.dismiss()
                // The validation is handed over through the static PayDstvActivity.validation
                // field. The description and beneficiary name travel as extras, read from the form
                // when this update arrives.
                PayDstvActivity.validation = validation
                val intent = Intent(activity, ConfirmTransferActivity::class.java)
                intent.putExtra("DESCRIPTION", activity.binding.descriptionInput.text.toString())
                intent.putExtra("BENEFICIARY_NAME", activity.binding.nameInput.text.toString())
                activity.startActivity(intent)
            }
            else -> {
                val kyc: Kyc = o as Kyc
                activity.loadingDialog?.dismiss()
                // The KYC result is kept in the static WalletTransferActivity.kyc field and also
                // spread into extras. The phone and amount are read from the form fields when the
                // result arrives, not taken from the KYC object.
                WalletTransferActivity.kyc = kyc
                val intent = Intent(activity, ConfirmWalletActivity::class.java)
                intent.putExtra("NAME", kyc.fullName)
                intent.putExtra("PHONE_NUMBER", activity.binding.phoneInput.text.toString())
                intent.putExtra("AMOUNT", activity.binding.amountInput.text.toString())
                intent.putExtra("PRICE", kyc.price)
                intent.putExtra("TRANSACTION_FEES", kyc.transactionFee)
                intent.putExtra("CASHOUT_FEE", kyc.cashoutFee)
                intent.putExtra("DESCRIPTION", kyc.description)
                activity.startActivity(intent)
            }
        }
    }
}
