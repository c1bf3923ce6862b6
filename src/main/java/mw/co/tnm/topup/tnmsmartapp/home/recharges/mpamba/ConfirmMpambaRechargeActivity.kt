/*
 * Shows a confirmation of a recharge built from the `PHONE` and `AMOUNT` intent extras. Its button
 * sends the recharge through `TopUpViewModel.initiateMpambaRecharge`. Results come back through
 * two LiveData observers: `topUp` replaces the current dialog with a response dialog, and
 * `errorMessage` replaces it with an error dialog whose RETRY sends the same request again.
 * `alertDialog` holds the one dialog on screen, so each new result dismisses the one before it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba

import android.app.AlertDialog
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.databinding.BundleItemBinding
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TopUpViewModel

@AndroidEntryPoint
class ConfirmMpambaRechargeActivity : BaseActivity() {

    private lateinit var binding: BundleItemBinding
    private val viewModel by viewModels<TopUpViewModel>()
    /**
     * This is the only dialog reference. Each observer dismisses it before assigning a new one, so
     * dialogs never stack.
     */
    private var alertDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BundleItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Other screens share this layout: the confirmation shows only its toolbar, number, amount and button
        val own = listOf(binding.toolbarHolder.root, binding.phone.parent, binding.phone, binding.amount, binding.button)
        // Only direct children of the root and of the phone's parent are checked, and any not
        // listed in `own` are hidden. Deeper views keep their visibility.
        listOf(binding.root, binding.phone.parent as ViewGroup).forEach { group ->
            group.children.filterNot { it in own }.forEach { it.visibility = View.GONE }
        }
        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.phone.text = intent.getStringExtra("PHONE")
        binding.amount.text = intent.getStringExtra("AMOUNT")
        // No progress dialog is shown here, so `alertDialog` stays as it was until a result
        // arrives.
        binding.button.setOnClickListener { retryTransaction() }
        viewModel.topUp.observe(this) {
            alertDialog?.dismiss()
            alertDialog = MpambaRechargeResponseDialog(this, Response(it, "Success"), 0).show()
        }
        viewModel.errorMessage.observe(this) { errorMsg ->
            alertDialog?.dismiss()
            alertDialog = AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage(errorMsg)
                .setNegativeButton("RETRY") { _, _ ->
                    retryTransaction()
                }.setPositiveButton("CANCEL") { _, _ ->
                }
                .create()
            alertDialog!!.show()
        }
    }

    private fun retryTransaction() {
        // The phone comes from the displayed text, which was filled from the `PHONE` extra. The
        // amount is read from the extra again, and a missing extra is passed on as null.
        viewModel.initiateMpambaRecharge(binding.phone.text.toString(), intent.getStringExtra("AMOUNT"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

}
