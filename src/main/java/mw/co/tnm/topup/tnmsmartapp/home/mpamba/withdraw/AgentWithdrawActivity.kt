/*
 * Collects an agent number, a customer number and an amount for a cash-out and drives it through
 * WithdrawViewModel. The button checks the three fields in order, then either requests READ_SMS or
 * launches the PIN flow through resultLauncher, whose success calls startAgentCashout. Results
 * come back on LiveData: withdrawResult and kycResult share the progress and failure handlers, and
 * a withdraw success opens AgentVoucherActivity with the voucher number and amount. A kycResult
 * success shows either a confirmation dialog or a plain message, while the kyc stream is handed to
 * AgentWithdrawCallback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.CashoutFormBinding as AgentWithdrawBinding
import java.net.HttpURLConnection
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R

@AndroidEntryPoint
class AgentWithdrawActivity : BaseActivity() {

    /**
     * Scoped to this activity by the viewModels delegate, so it outlives rotation and every
     * observer registered in onCreate reads the same instance.
     */
    private val viewModel: WithdrawViewModel by viewModels()
    /**
     * Assigned in onCreate before any listener or observer reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: AgentWithdrawBinding

    // Starts the cash-out once the PIN flow reports success
    private val resultLauncher = registerForActivityResult(FlowPinContract()) { result ->
        if (result) startAgentCashout(
            amount = binding.edtAmount.text.toString().trim(),
            mobileSender = binding.edtTel.text.toString().trim(), //Agent number
            mobileReceiver = binding.edtTelCustomer.text.toString().trim(), //Customer number
        )
    }
    /**
     * Set only when a kycResult success builds the confirmation dialog, so its negative button can
     * dismiss it; the no-user path leaves it unchanged.
     */
    var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AgentWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Checks stop at the first failure: both numbers must be exactly 10 characters after
        // trimming, then the amount must be non-empty. For example, a 9-digit agent number flags
        // edtTel even if the customer number is also wrong.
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
                    // If READ_SMS is not yet granted, this click only issues the request under
                    // REQUEST_CODE and does not launch the PIN flow.
                    val requiredPermission = Manifest.permission.READ_SMS
                    if (ContextCompat.checkSelfPermission(
                            this, requiredPermission
                        ) != PackageManager.PERMISSION_GRANTED
                    )
                        ActivityCompat.requestPermissions(
                            this, arrayOf(requiredPermission), REQUEST_CODE
                        )
                    else resultLauncher.launch(true)
                }
            }
        }

        binding.imageView.setOnClickListener {
            // Fires ContactsContract's insert action on the contacts URI, tagged with
            // CONTACT_PICKER_REQUEST.
            val contactIntent = Intent(
                ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI
            )
            startActivityForResult(contactIntent, CONTACT_PICKER_REQUEST)
        }

        // Outcome.Errors produces no UI here. Progress toggles the touch lock, and Failure is
        // routed by its network flag and error code.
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

        viewModel.kyc.observe(this, AgentWithdrawCallback(this))
        viewModel.kycResult.observe(this) { result ->
            when (result) {
                is Outcome.Progress -> operationProgress(result)
                is Outcome.Failure -> operationFailure(result)
                is Outcome.Errors -> {}
                is Outcome.Success -> {
                    // Only an empty response falls back to message; a response of spaces is not
                    // empty and is shown as is.
                    val message = result.data.response.ifEmpty { result.data.message }
                    // Any text other than the no-user string opens a yes/no dialog whose positive
                    // button repeats the permission check and PIN launch. The no-user text instead
                    // shows a plain dialog and clears the customer field.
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
                                    resultLauncher.launch(true)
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
        // The toolbar up arrow acts like back and consumes the event.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Reached only from resultLauncher, after the PIN flow returns true, with the trimmed form
     * values.
     */
    private fun startAgentCashout(
        amount: String, mobileSender: String, mobileReceiver: String
    ) {
        viewModel.startAgentCashoutCreateUser(
            amount = amount, mobileSender = mobileSender, mobileReceiver = mobileReceiver
        )
    }

    /**
     * While loading, FLAG_NOT_TOUCHABLE blocks every touch on the window and the button is
     * disabled. Only a later Progress with isLoading false unlocks both, so a true that is never
     * followed by a false leaves the screen frozen.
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
     * Passes the response's voucher number and amount under VOUCHER_NUMBER and AMOUNT; this
     * activity is not finished, so it stays on the back stack.
     */
    private fun operationSuccess(data: Outcome.Success<OperationResponse>) {
        startActivity(
            Intent(
                this@AgentWithdrawActivity, AgentVoucherActivity::class.java
            ).apply {
                putExtra(VOUCHER_NUMBER, data.data.voucherNumber)
                putExtra(AMOUNT, data.data.amount)
            })
    }

    /**
     * A network error shows the timeout message whatever its code. Otherwise ERROR_NOT_INITIATED
     * and ERROR_NOT_INITIATED_501 open ErrorActivity with the error body, and any other code just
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
