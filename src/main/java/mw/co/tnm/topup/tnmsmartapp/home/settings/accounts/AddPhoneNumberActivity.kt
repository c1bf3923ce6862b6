/*
 * Collects a phone number, a SIM number and an account name, then calls
 * AddPhoneNumberViewModel.addPhoneNumber while a blocking dialog is shown. The save checkbox turns
 * editing of the name field on or off. The response observer treats any value as success: it
 * dismisses the dialog, returns RESULT_OK and finishes. The errorMessage observer dismisses the
 * dialog and shows the message, leaving the screen open.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.AddPhoneNumberBinding
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class AddPhoneNumberActivity : BaseActivity() {

    lateinit var binding: AddPhoneNumberBinding

    /**
     * Set only on a valid submit and dismissed by either observer, hence the safe calls.
     */
    internal var dialog: AlertDialog? = null

    @JvmField var injected = false

    init {
        // Registered during construction so it is in place before the context becomes available.
        addOnContextAvailableListener(AccountsInjector(this, 2))
    }

    internal val viewModel: AddPhoneNumberViewModel by viewModels()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AddPhoneNumberBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.showOnly(binding.toolbarHolder.root, binding.saveCheckBox, binding.nameInput, binding.phoneInput, binding.simNumber, binding.addButton)
        setSupportActionBar(binding.toolbarHolder.toolbar)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
        }

        // The account name is only editable when the number is saved
        binding.saveCheckBox.setOnClickListener { binding.nameInput.isEnabled = binding.saveCheckBox.isChecked }

        binding.addButton.setOnClickListener {
            val selectedAccount = binding.saveCheckBox.isChecked
            val accountName = binding.nameInput.text.toString()
            val address = binding.phoneInput.text.toString()

            // The name is not trimmed here. The phone must pass isAirtelNumber.
            if (accountName.isNotEmpty() && DateTimePhoneUtils.isAirtelNumber(address)) {
                dialog = AlertDialog.Builder(this)
                    .setMessage("Adding Account...")
                    .setCancelable(false)
                    .show()
                // The SIM number text is passed along as entered, with no check in this screen.
                viewModel.addPhoneNumber(address, binding.simNumber.text.toString(), accountName)
            } else {
                // Each check sets its own error, so both fields can be flagged after one tap.
                if (accountName.isEmpty())
                    binding.nameInput.error = "Account name required"

                if (!DateTimePhoneUtils.isAirtelNumber(address))
                    binding.phoneInput.error = "A valid number required"
            }

        }

        // Any emitted value counts as success, whatever its content.
        viewModel.response.observe(this, Observer {
            dialog?.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        })

        viewModel.errorMessage.observe(this, Observer {
            dialog?.dismiss()
            showMessage("Error", it.toString())
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item.itemId.let {
            when (it) {
                android.R.id.home -> {
                    // Going through the dispatcher lets any registered back callbacks handle Up
                    // before the activity's default back behaviour.
                    onBackPressedDispatcher.onBackPressed()
                    return true
                }
                else -> {
                    return super.onOptionsItemSelected(item)
                }
            }
        }
    }
}
