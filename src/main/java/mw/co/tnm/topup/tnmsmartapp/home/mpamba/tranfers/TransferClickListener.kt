/*
 * Handles button taps on three screens, chosen by the tag passed at construction. Tag 0 sends a
 * merchant transfer from ConfirmTransferActivity using the validation stored on PayDstvActivity
 * and the entered PIN. Tag 1 builds a wallet transfer body from ConfirmWalletActivity's intent
 * extras and the shared kyc record. Any other tag checks TransferToMerchantActivity's form and
 * asks the view model to validate it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.view.View
import com.google.gson.JsonObject
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayDstvActivity

class TransferClickListener(
    val activity: BaseActivity,
    val type:Int,
):View.OnClickListener {
    override fun onClick(v: View?) {
        when(type){
            0->{
                // The cast smart-casts activity inside the block and throws if the tag does not
                // match the screen's type.
                this.activity as ConfirmTransferActivity
                with(activity){
                    val pin = binding.pinInput.text.toString()
                    when{
                        pin.isEmpty()->binding.pinLayout.error = "Please enter PIN"
                        else->{
                            // Throws if no validation has been stored on PayDstvActivity, and the
                            // sending dialog is created only after the request is issued.
                            viewModel.merchantTransfer(
                                PayDstvActivity.validation!!,
                                pin,
                            )
                            dialog  = SpotsDialog.Builder().setContext(activity).setMessage("Sending...").build().apply {
                                show()
                            }
                        }
                    }
                }
            }
            1->{
                this.activity as ConfirmWalletActivity
                with(activity){
                    val selectedBiller = TransfersActivity.selectedBiller
                    val pin = binding.pinInput.text.toString()
                    when{
                        pin.isEmpty()->binding.pinLayout.error = "Please enter PIN"
                        // A null biller name becomes the string "null", so when the selected
                        // biller is not Mpamba, a non-empty PIN does nothing.
                        selectedBiller?.name.toString().contains("Mpamba")->{
                            val body = JsonObject().apply {
                                // A missing extra is sent as the text "null" because of
                                // toString().
                                addProperty(
                                    "phone_number",
                                    intent.getStringExtra("PHONE_NUMBER").toString()
                                )
                                addProperty(
                                    "amount",
                                    intent.getStringExtra("AMOUNT").toString()
                                )
                                // If kyc is null, Gson stores these four properties as JSON null
                                // rather than leaving them out.
                                addProperty("with_cashout_fee", WalletTransferActivity.kyc?.withCashoutFee)
                                addProperty("description", binding.description.text.toString())
                                addProperty("transaction_fee", WalletTransferActivity.kyc?.transactionFee)
                                addProperty("cashout_fee", WalletTransferActivity.kyc?.cashoutFee)
                                addProperty("account_name", WalletTransferActivity.kyc?.fullName)
                            }
                            dialog  = SpotsDialog.Builder().setContext(activity).setMessage("Sending...").build().apply {
                                show()
                            }
                            viewModel.sendMpamba(body,pin)
                        }
                    }
                }
            }
            else->{

                this.activity as TransferToMerchantActivity
                with(activity){
                    val account = binding.accountNumber.text.toString()
                    val amount = binding.amount.text.toString()
                    val ref = binding.reference.text.toString()
                    when{
                        account.isEmpty()->{
                            binding.accountLayout.error = "Please enter account number"
                        }
                        amount.isEmpty()->{
                            binding.amountLayout.error = "Please enter amount"
                        }
                        // The checks run in order, so this one is reached only when both fields
                        // are filled; for example, "49" shows the error and "50" passes.
                        amount.toInt() < 50->{
                            binding.amountLayout.error = "Please enter at least K50"
                        }
                        else->{
                            // Requires a selected biller whose first product has an id, otherwise
                            // get(0) or !! throws.
                            viewModel.validateTransfer(
                                TransfersActivity.selectedBiller?.products?.get(0)?.id!!,
                                account,
                                amount,
                                ref,
                                )
                        }
                    }
                }

            }
        }
    }
}
