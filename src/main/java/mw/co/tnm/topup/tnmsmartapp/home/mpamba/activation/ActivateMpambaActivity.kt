/*
 * Hosts the Mpamba activation screen. It reuses the debit-card layout, showing only the toolbar,
 * title, both PIN fields and the button. It puts the subscriber's primary phone number in the
 * title and wires the button to ActivateButtonClickListener. MpambaStatusObserver watches the view
 * model's two LiveData values, with kind 0 for success and kind 1 for errors. Both the listener
 * and the observers reach back into this activity's public binding, viewModel and progressDialog.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.activation

import mw.co.tnm.topup.tnmsmartapp.databinding.DebitCardBinding
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class ActivateMpambaActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        // The callback is registered in init so that it is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(ActivateMpambaCallback(this))
    }

    lateinit var binding: DebitCardBinding
    lateinit var viewModel: AccountActivationViewModel
    /**
     * The click listener sets this and MpambaStatusObserver dismisses it. It stays null until the
     * first valid submission.
     */
    var progressDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DebitCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbarHolder.root, binding.titleText, binding.pinLayout, binding.confirmLayout, binding.button)

        viewModel = ViewModelProvider(this)[AccountActivationViewModel::class.java]

        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val subscriber = MainActivity.subscriber
        // If no subscriber is loaded, the phone is null and the message is formatted with null.
        val phoneNumber = subscriber?.primaryAccount?.phone
        val message = getString(R.string.mpamba_activation_message, phoneNumber)
        binding.titleText.text = message

        binding.button.setOnClickListener(ActivateButtonClickListener(this, binding))
        viewModel.mpambaActivated.observe(this, MpambaStatusObserver(this, 0))
        viewModel.errorMessage.observe(this, MpambaStatusObserver(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow is treated as a back press.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
