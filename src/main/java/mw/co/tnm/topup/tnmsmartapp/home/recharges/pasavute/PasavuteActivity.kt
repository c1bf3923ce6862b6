package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.adapters.pasavute.PasavuteAdapter
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityPasavuteBinding

@AndroidEntryPoint
class PasavuteActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        addOnContextAvailableListener(PasavuteInjector(this, 1))
    }

    lateinit var binding : ActivityPasavuteBinding

    lateinit var pasavuteFragsAdapter: PasavuteAdapter

    var loadingDialog: AlertDialog? = null

    companion object {
        @JvmField
        var pasavuteItems: List<Any>? = null
        @JvmField
        var loanItems: List<Any>? = null
    }

    private val viewModel : PasavuteViewModel by viewModels()

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasavuteBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        viewModel.getPasavute()

        loadingDialog = SpotsDialog.Builder()
            .setContext(this@PasavuteActivity)
            .setMessage("Loading pasavute...")
            .build()
        loadingDialog!!.show()

        viewModel.pasavute.observe(this@PasavuteActivity, PasavuteDataObserver(this, 0))

        viewModel.errorMessage.observe(this@PasavuteActivity) {
            stopLoading()
            showMessage("Error", it ?: "Something went wrong")
        }

    }

    /**
     * Both observers call this. Nulling the dialog after dismissing it makes a second call do
     * nothing, so the dialog is dismissed once.
     */
    private fun stopLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
