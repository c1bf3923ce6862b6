/*
 * Shows a PIN-change screen. It inflates its layout, gives the submit button a SubmitClickListener
 * built with 0, and observes the pin and errorMessage LiveData of a ChangePasswordVM.
 * ChangePasswordActivity builds the same listener with 1 and uses the same view model class with
 * other observers.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityChangePinBinding
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback

@AndroidEntryPoint
class ChangeMpambaPinActivity : BaseActivity() {

    lateinit var binding: ActivityChangePinBinding
    /**
     * The view model is resolved from this activity's ViewModelStore on the first read of value,
     * which happens in onCreate after super.onCreate. The same instance is kept across
     * configuration changes.
     */
    val viewModelLazy: ViewModelLazy<ChangePasswordVM> = ViewModelLazy(
        ChangePasswordVM::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    var alertDialog: AlertDialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.submitButton.setOnClickListener(SubmitClickListener(this, 0))
        // With this activity as LifecycleOwner, both observers get updates only while it is
        // started and are removed when it is destroyed.
        viewModelLazy.value.pin.observe(this, MultiCallback(18, this))
        viewModelLazy.value.errorMessage.observe(
            this,
            mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.MultiCallback(11, this)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
