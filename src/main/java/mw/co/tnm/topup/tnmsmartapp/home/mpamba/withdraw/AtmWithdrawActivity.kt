/*
 * Runs an ATM cash-out from the shared cash-out form, calling showOnly with the toolbar, both
 * number fields, the amount and the button. The button checks the fields in order and, once
 * READ_SMS is granted, calls startAtmCashout directly, with no PIN step in this class.
 * WithdrawViewModel reports back on three LiveData streams. withdrawResult opens
 * AgentVoucherActivity on success, kyc starts ConfirmMpambaWithdrawActivity with the quote and the
 * form text, and kycResult shows a confirm dialog or a plain message. withdrawResult and kycResult
 * share the progress and failure handlers.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.CashoutFormBinding as BrineLorItemBinding
import java.net.HttpURLConnection
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class AtmWithdrawActivity : BaseActivity() {

    /**
     * Scoped to this activity by the viewModels delegate, so its LiveData survive rotation, and
     * observers registered again in onCreate receive the latest value.
     */
    private val viewModel: WithdrawViewModel by viewModels()
    /**
     * Set in onCreate before showOnly and any listener read it; earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BrineLorItemBinding
    /**
     * Set only when a kycResult success builds the confirm dialog, so the negative button can
     * dismiss it; the no-user branch never assigns it.
     */
    var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BrineLorItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView, so the views passed here belong to the layout now on screen.
        binding.showOnly(binding.toolbarHolder.root, binding.edtTel, binding.edtTelCustomer, binding.edtAmount, binding.button)
        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Checks stop at the first failing field. Both numbers must be exactly 10 characters after
        // trimming, and trim removes only outer spaces. For example, "0881 23456" counts as 10
        // characters and passes, while " 088123456 " trims to 9 and fails.
        binding.button.setOnClickListener {
            when {
                binding.edtTel.text.toString().trim().length != 10 -> {
                    showToast("Input correct number")
                    binding.edtTel.requestFocus()
                    binding.edtTel.error = "Input correct number"
                }

                binding.edtTelCustomer.text.toString().trim().length != 10 -> {
                    showToast("Input correct number")
                    binding.edtTelCustomer.requestFocus()
                    binding.edtTelCustomer.error = "Input correct number"
                }

                binding.edtAmount.text.toString().trim().isEmpty() -> {
                    showToast("Enter amount")
                    binding.edtAmount.requestFocus()
                    binding.edtAmount.error = "Enter amount"
                }

                else -> {
                    // If READ_SMS is missing, the click only requests it under REQUEST_CODE; if it
                    // is granted, the trimmed fields go straight to startAtmCashout.
                    val requiredPermission = Manifest.permission.READ_SMS
                    if (ContextCompat.checkSelfPermission(
                            this, requiredPermission
                        ) != PackageManager.PERMISSION_GRANTED
                    )
                        ActivityCompat.requestPermissions(
                            this, arrayOf(requiredPermission), REQUEST_CODE
                        )
                    else startAtmCashout(
                        amount = binding.edtAmount.text.toString().trim(),
                        mobileSender = binding.edtTel.text.toString().trim(),
                        mobileReceiver = binding.edtTelCustomer.text.toString().trim(),
                    )
                }
            }
        }


        // Outcome.Errors produces no UI. Progress locks or unlocks the screen, Success opens the
        // voucher screen, and Failure is routed by network flag and error code.
        viewModel.withdrawResult.observe(this) { result ->
            when (result) {
                is Outcome.Progress -> operationProgress(result)
                is Outcome.Success -> operationSuccess(result)

                is Outcome.Failure -> operationFailure(result)

                is Outcome.Errors -> {}
            }
        }
        viewModel.mainErrorData().observe(this) {
            // HTTP_INTERNAL_ERROR (500) is replaced with a fixed message; any other status shows
            // the error's own message.
            when (it.statusCode) {
                HttpURLConnection.HTTP_INTERNAL_ERROR -> toast("Internal server error")
                else -> toast(it.message)
            }
        }

        // The confirmed quote goes on to the PIN confirmation with the form's fields, as AgentWithdrawCallback hands the agent's on.
        viewModel.kyc.observe(this) {
            // These extras use the untrimmed field text, whereas startAtmCashout receives trimmed
            // text; the customer number travels under the DESCRIPTION key.
            startActivity(Intent(this, ConfirmMpambaWithdrawActivity::class.java).putExtra("NAME", it.fullName)
                .putExtra("PRICE", it.price).putExtra("TRANSACTION_FEE", it.transactionFee)
                .putExtra("AMOUNT", binding.edtAmount.text.toString()).putExtra("AGENT_CODE", binding.edtTel.text.toString())
                .putExtra("DESCRIPTION", binding.edtTelCustomer.text.toString()))
        }
        viewModel.kycResult.observe(this) { result ->
            when (result) {
                is Outcome.Progress -> operationProgress(result)
                is Outcome.Failure -> operationFailure(result)
                is Outcome.Errors -> {}
                is Outcome.Success -> {
                    // Only an empty response falls back to message. For example, response "" with
                    // message "Done" shows "Done", but a response of " " shows the blank text.
                    val message = result.data.response.ifEmpty { result.data.message }
                    // Text other than the no-user string opens a yes/no dialog whose positive
                    // button repeats the READ_SMS check before cashing out. The no-user text shows
                    // a plain dialog and clears the customer field so another number must be
                    // entered.
                    if (message != getString(R.string.message_no_user_found)) alertDialog =
                        confirmationDialogManually(
                            message = message,
                            positiveButtonFun = {

                                val requiredPermission = Manifest.permission.READ_SMS
                                if (ContextCompat.checkSelfPermission(
                                        this, requiredPermission
                                    ) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    ActivityCompat.requestPermissions(
                                        this, arrayOf(requiredPermission), REQUEST_CODE
                                    )
                                } else {
                                    startAtmCashout(
                                        amount = binding.edtAmount.text.toString().trim(),
                                        mobileSender = binding.edtTel.text.toString().trim(),
                                        mobileReceiver = binding.edtTelCustomer.text.toString().trim(),
                                    )
                                }
                            },
                            negativeButtonFun = {
                                binding.edtTelCustomer.text = null
                                alertDialog?.dismiss()
                            }) else AlertDialog.Builder(this).setMessage(message).create().also {
                        it.show()
                        binding.edtTelCustomer.text = null
                    }
                }
            }
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like back and reports the event as handled.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Called from the button and from the confirm dialog's positive button, both only after
     * READ_SMS is found granted and both with trimmed values.
     */
    private fun startAtmCashout(
        amount: String, mobileSender: String, mobileReceiver: String
    ) {
        viewModel.startAtmCashoutCreateUser(
            amount = amount, mobileSender = mobileSender, mobileReceiver = mobileReceiver
        )
    }

    /**
     * While loading, FLAG_NOT_TOUCHABLE drops every touch on the window and the button is
     * disabled. Only a later Progress with isLoading false restores input, so each true needs a
     * matching false.
     */
    private fun operationProgress(data: Outcome.Progress) {
        when (data.isLoading) {
            true -> {
                window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                )
                binding.button.isEnabled = false
            }

            else -> {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                binding.button.isEnabled = true
            }
        }
    }

    /**
     * Forwards the response's voucher number and amount under VOUCHER_NUMBER and AMOUNT; this
     * activity stays on the back stack.
     */
    private fun operationSuccess(data: Outcome.Success<OperationResponse>) {
        startActivity(
            Intent(
                this@AtmWithdrawActivity, AgentVoucherActivity::class.java
            ).apply {
                putExtra(VOUCHER_NUMBER, data.data.voucherNumber)
                putExtra(AMOUNT, data.data.amount)
            })
    }

    /**
     * A network error always shows the timeout message. Otherwise ERROR_NOT_INITIATED or
     * ERROR_NOT_INITIATED_501 opens ErrorActivity carrying the error body, and any other code
     * toasts that body.
     */
    private fun operationFailure(response: Outcome.Failure) {
        when (response.isNetworkError) {
            true -> toast(getString(R.string.err_msg_connection_time_out))
            else -> when (response.errorCode) {
                ERROR_NOT_INITIATED, ERROR_NOT_INITIATED_501 -> startActivity(
                    Intent(this, ErrorActivity::class.java).apply {
                        putExtra("error_message", response.errorBody)
                    })

                else -> toast(msg = response.errorBody)
            }
        }
    }

}
