/*
 * Lets the user enter a wallet transfer, optionally picking the recipient from contacts. onCreate
 * wires the submit button, the cashout-fee checkbox and four view model streams to
 * WalletTransferCallbacks, giving each its own tag, and the contact picker result goes to the same
 * class with tag 0. The companion kyc record is shared with TransferClickListener, which reads its
 * fee and name fields when sending Mpamba. Contacts are opened only after READ_CONTACTS is granted
 * through EasyPermissions.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.tranfers

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Kyc
import mw.co.tnm.topup.tnmsmartapp.databinding.TransferWalletBinding
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class WalletTransferActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        // Context-available listeners run during super.onCreate, so TransferCallback with tag 4
        // runs before the rest of the onCreate body below.
        addOnContextAvailableListener(TransferCallback(this, 4))
    }

    var loadingDialog: AlertDialog? = null
    val viewModel by viewModels<TransfersViewModel>()
    lateinit var binding: TransferWalletBinding

    companion object{
        /**
         * Held on the class, so it outlives this screen and keeps its value until it is replaced.
         */
        var kyc:Kyc?=null
    }


    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity starts. The picked contact goes to the shared callback class with tag 0. The
     * picker lists phone numbers, so the returned row holds the number the callback reads.
     */
    private val contactsPickerLauncher =registerForActivityResult(object : ActivityResultContract<Void?, Uri?>() {
        override fun createIntent(context: Context, input: Void?) =
            Intent(Intent.ACTION_PICK).setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE)

        override fun parseResult(resultCode: Int, intent: Intent?) =
            intent.takeIf { resultCode == Activity.RESULT_OK }?.data
    }, WalletTransferCallbacks(this, 0))

    var loading = false


    /**
     * EasyPermissions calls this method again after request 8003 is granted, so the picker opens
     * without a second tap; the code must match the one passed to requestPermissions.
     */
    @AfterPermissionGranted(8003)
    fun displayContactsFromDevice(){
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)){
            contactsPickerLauncher.launch(null)
        }else{
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.request_contacts),
                8003,
                Manifest.permission.READ_CONTACTS
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = TransferWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.apply {
            // The mixed case in this extra key must match exactly what the caller put in.
            title = intent.getStringExtra("TOOlBAR_TITLE")
            setDisplayHomeAsUpEnabled(true)
            show()
        }

        binding.submitButton.setOnClickListener(
            WalletSubmitClickListener(
                this,
                0
            )
        )
        val biller = TransfersActivity.selectedBiller
        // This is the same "Mpamba" name test TransferClickListener uses, and a null biller gives
        // "null" and takes the else branch.
        if (biller?.name.toString().contains("Mpamba")) {
            binding.checkBox.visibility = View.VISIBLE
            binding.descriptionLayout.visibility = View.GONE
        }else{
            binding.checkBox.visibility = View.GONE

        }

        binding.checkBox.setOnCheckedChangeListener(CashoutFeeCheckedListener(this))

        // Tags 1 to 4 select how WalletTransferCallbacks handles each stream, so each tag must
        // stay paired with the LiveData shown here.
        viewModel.transfer.observe(this,
            WalletTransferCallbacks(
                this,
                1
            )
        )
        viewModel.errorMessage.observe(this,
            WalletTransferCallbacks(
                this,
                2
            )
        )
        viewModel.validation.observe(this,
            WalletTransferCallbacks(
                this,
                3
            )
        )

        binding.contactsButton.setOnClickListener {
            displayContactsFromDevice()
        }
        viewModel.kyc.observe(
            this,
            WalletTransferCallbacks(
                this,
                4
            ))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result is what lets EasyPermissions trigger the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow goes through the same back handling as the system back
                // button.
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }


}
