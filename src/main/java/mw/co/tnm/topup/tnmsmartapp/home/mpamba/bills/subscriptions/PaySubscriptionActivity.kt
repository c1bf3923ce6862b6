/*
 * Shows a subscription payment screen with a toolbar and one action button. Button clicks go to
 * ActionClickListener and the view model's pay results go to MultiCallback, both with kind 4.
 * Errors from the view model close any processing dialog and show the message.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels

import app.accounts.ActionClickListener

import androidx.lifecycle.Observer

import dagger.hilt.android.AndroidEntryPoint

import mw.co.tnm.topup.tnmsmartapp.databinding.HeaderBinding

import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantViewModel

@AndroidEntryPoint
class PaySubscriptionActivity : BaseActivity() {
    var processingDialog: AlertDialog? = null
    /**
     * Supplied by Hilt through viewModels(); it is created on first access and kept across
     * configuration changes.
     */
    val viewModel: PayMerchantViewModel by viewModels()

    lateinit var binding: HeaderBinding
    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.header.root)
        supportActionBar?.setTitle(intent.getStringExtra("TOOlBAR_TITLE"))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        binding.button.setOnClickListener(ActionClickListener(4, this))
        viewModel.pay.observe(this, MultiCallback(4, this))
        // processingDialog may still be null, in which case only the message is shown.
        viewModel.errorMessage.observe(this, Observer { processingDialog?.dismiss(); showMessage(it) })
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
