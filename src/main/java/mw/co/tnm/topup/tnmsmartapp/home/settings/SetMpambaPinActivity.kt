/*
 * Screen for setting a new PIN, reusing a bundle item layout with only the toolbar, PIN and
 * confirm fields and submit button shown. When the submit listener calls onClickInternal, a
 * loading dialog appears and ChangePasswordVM.setPin runs. The outcome comes back through the view
 * model's pin or errorMessage LiveData, and each observer hands it to showMessage with a callback
 * that closes the dialog.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.BundleItemBinding
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class SetMpambaPinActivity : BaseActivity() {

    private val viewModel by viewModels<ChangePasswordVM>()
    private lateinit var binding: BundleItemBinding
    /**
     * Assigned only on submit, but the view model outlives a recreated activity and its LiveData
     * redelivers the last value, so observers can fire while this is still unset; hence the
     * isInitialized checks.
     */
    private lateinit var alertDialog: AlertDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BundleItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbarLayout.root, binding.pinLayout, binding.confirmLayout, binding.submitButton)
        binding.submitButton.setText(R.string.wallet_submit)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.submitButton.setOnClickListener(object : PinSubmitClickListener() {
            override fun onClickInternal(
                oldPin: String?,
                pin: String?,
                confirmPin: String?,
                oldPinLayout: TextInputLayout?,
                pinLayout: TextInputLayout?,
                confirmPinLayout: TextInputLayout?
            ) {
                alertDialog = showLoadingDialog(this@SetMpambaPinActivity, "Setting PIN...")
                // Only the new PIN is sent; the old and confirm values are ignored here, and a
                // null pin throws.
                viewModel.setPin(pin!!)
            }
        })
        viewModel.pin.observe(this) {
            showMessage(it) {
                // The success callback shows the server message as a toast before closing the
                // dialog.
                Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
                if (::alertDialog.isInitialized) {
                    alertDialog.dismiss()
                }

            }
        }
        viewModel.errorMessage.observe(this) {
            // The error callback only closes the dialog and shows no toast.
            showMessage(it) {
                if (::alertDialog.isInitialized) {
                    alertDialog.dismiss()
                }

            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)

}
