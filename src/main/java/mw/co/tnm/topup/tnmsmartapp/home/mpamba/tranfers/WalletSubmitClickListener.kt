package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.view.View
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.data.models.merchant.Biller
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils

class WalletSubmitClickListener(val activity: WalletTransferActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        onClickOnClick(v, kind)
    }

    // Kind 0 submits the transfer form; every other kind opens the contact picker.
    private fun onClickOnClick(v: View, position: Int) {
        val activity = activity
        when (position) {
            0 -> {
                val selectedBiller: Biller? =
                    TransfersActivity.selectedBiller
                val phone = (activity.binding.phoneInput).text.toString()
                val amount = (activity.binding.amountInput).text.toString()
                val description = (activity.binding.descriptionInput).text.toString()
                // Checks run in this order and stop at the first failure: phone against the
                // biller's network, empty amount, then the K50 minimum. Only one field error is
                // set per click. Billers are matched by a substring of their name, so a null
                // biller or name skips the phone checks. DateTimePhoneUtils.isAirtelNumber is the
                // check for this network's numbers (088, 089, 031: the one login uses) and
                // isHomeNetworkNumber the one for 099/098.
                if (selectedBiller != null && selectedBiller.name?.contains("Mpamba") == true && !DateTimePhoneUtils.isAirtelNumber(
                        phone
                    )
                ) {
                    activity.binding.phoneLayout.error = "Please enter valid TNM phone number"
                } else if (selectedBiller != null && selectedBiller.name?.contains("Airtel Money") == true && !DateTimePhoneUtils.isHomeNetworkNumber(
                        phone
                    )
                ) {
                    activity.binding.phoneLayout.error = "Please enter valid Airtel phone number"
                } else if (amount.length == 0) {
                    activity.binding.amountLayout.error = "Please enter amount"
                } else if (amount.toInt() >= 50) {
                    // Mpamba transfers go through a KYC lookup. Other wallets are validated
                    // against the first product of the selected biller.
                    if (selectedBiller != null && selectedBiller.name?.contains("Mpamba") == true) {
                        val loadingDialog = SpotsDialog.Builder()
                            .setContext(activity)
                            .setMessage("Processing...")
                            .build()
                        loadingDialog.show()
                        activity.loadingDialog = loadingDialog
                        val jsonObject = JsonObject()
                        jsonObject.addProperty("phone", phone)
                        jsonObject.addProperty("amount", amount)
                        // loading holds the cash-out fee checkbox state that
                        // CashoutFeeCheckedListener keeps.
                        jsonObject.add("with_cashout_fee", JsonPrimitive(activity.loading))
                        jsonObject.addProperty("description", description)
                        val viewModel = activity.viewModel
                        viewModel.getKyc(jsonObject, phone)
                    } else {
                        // This path shows no dialog. If there is no selected biller or its
                        // products are null, nothing is sent.
                        val product = selectedBiller?.products?.get(0)
                        if (product != null) {
                            val viewModel = activity.viewModel
                            val id: Int = product.id
                            viewModel.validateTransfer(
                                id,
                                phone,
                                amount,
                                description
                            )
                        }
                    }
                } else {
                    activity.binding.amountLayout.error = "Please enter at least K50"
                }
            }
            else -> activity.displayContactsFromDevice()
        }
    }
}
