package mw.co.tnm.topup.tnmsmartapp.home.settings

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.BundleItemBinding
import mw.co.tnm.topup.tnmsmartapp.BaseActivity

@AndroidEntryPoint
class SetMpambaPinActivity : BaseActivity() {

    val viewModel by viewModels<ChangePasswordVM>()
    lateinit var binding: BundleItemBinding
    lateinit var alertDialog: AlertDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BundleItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.submitButton.setOnClickListener(ButtonClickListener(this, 2))
        viewModel.pin.observe(this) { alertDialog.dismiss(); showSuccessMessage("PIN set successfully") }
        viewModel.errorMessage.observe(this) { alertDialog.dismiss(); showMessage(it) }
    }

    /**
     * The toolbar up arrow acts as back; other items go to the default handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else
            super.onOptionsItemSelected(item)

}
