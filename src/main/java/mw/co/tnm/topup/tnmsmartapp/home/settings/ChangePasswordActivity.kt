package mw.co.tnm.topup.tnmsmartapp.home.settings

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityChangePasswordBinding

@AndroidEntryPoint
class ChangePasswordActivity : BaseActivity() {

    lateinit var binding: ActivityChangePasswordBinding
    /**
     * This uses the same ChangePasswordVM class as ChangeMpambaPinActivity, but each activity's
     * store keeps its own instance.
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
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarHolder.toolbar)
        if (supportActionBar != null){
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
        // The 1 selects this screen's branch of the shared ButtonClickListener, and the Mpamba PIN
        // screen passes 0.
        binding.submitButton.setOnClickListener(ButtonClickListener(this, 1))
        // These observers follow this activity's lifecycle, so results that arrive after destroy
        // are not delivered.
        viewModelLazy.value.pin.observe(this) { alertDialog?.dismiss(); showSuccessMessage(it) }
        viewModelLazy.value.errorMessage.observe(this) { alertDialog?.dismiss(); showMessage(it) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only chipContainer triggers back here, and every item, including that one, still falls
        // through to the default handling below.
        when(item.itemId){
            R.id.chipContainer->{
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
