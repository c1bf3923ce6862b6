package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.afollestad.materialdialogs.MaterialDialog
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityConfirmAccountBinding

/**
 * Declared nowhere in the first commit; written from its callers (AccountsClickListener kind 1,
 * ConfirmAccountObserver, AccountsInjector). Takes the code sent for the associated account that
 * AddAssAccountActivity added, and verifies it against the transaction stored under "ASS_ACCOUNTS".
 */
@AndroidEntryPoint
class ConfirmAccountActivity : BaseActivity() {

    internal lateinit var binding: ActivityConfirmAccountBinding

    internal val viewModel: AccountsViewModel by viewModels()

    internal var progressDialog: AlertDialog? = null

    @JvmField var injected = false

    init {
        addOnContextAvailableListener(AccountsInjector(this, 3))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.confirmButton.setOnClickListener(AccountsClickListener(1, this))
        viewModel.accountSwitch.observe(this, ConfirmAccountObserver(this, 0))
        viewModel.errorMessage.observe(this, ConfirmAccountObserver(this, 1))
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}

/**
 * "Okay" on the success dialog: back to the accounts list, which is made anew and loads the
 * accounts again.
 */
internal fun accountAddedCallback(activity: ConfirmAccountActivity): (MaterialDialog) -> Unit = { dialog ->
    dialog.dismiss()
    activity.startActivity(Intent(activity, AccountsActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
    activity.finish()
}
