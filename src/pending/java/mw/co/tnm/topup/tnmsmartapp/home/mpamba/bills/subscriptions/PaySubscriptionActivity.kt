package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.viewModels

import app.accounts.ActionClickListener

import coil.compose.h

import dagger.hilt.android.AndroidEntryPoint

import layouts.HeaderBinding

import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantViewModel

@AndroidEntryPoint
class PaySubscriptionActivity : BaseActivity() {
    var processingDialog: AlertDialog? = null
    val viewModel: PayMerchantViewModel by viewModels()

    lateinit var binding: HeaderBinding
    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeaderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.header.target)
        // The title comes from the "TOOlBAR_TITLE" extra, so the key must keep this exact spelling
        // to match the starting intent.
        supportActionBar?.r(intent.getStringExtra("TOOlBAR_TITLE"))
        supportActionBar?.m(true)
        supportActionBar?.p()

        binding.button.setOnClickListener(ActionClickListener(4, this))
        viewModel.pay.e(this, MultiCallback(4, this))
        viewModel.errorMessage.e(this, h(27, this))
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home item acts like the back button. Other items go to the superclass.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
