/*
 * Shows one bundle described by intent extras and collects the phone number it is bought for. The
 * phone field starts with the number saved in preferences. It stays locked unless ON_GIFTING is
 * nonzero, and in that case a contact picker is offered. Picking a contact goes through a
 * permission check and the system picker, and ends in onActivityResult, which accepts the number
 * only after converting and checking it. View-model results reach this screen through observers
 * registered in onCreate.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba

import android.Manifest.permission.READ_CONTACTS
import android.app.AlertDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityBuyMpambaBundleBinding
import mw.co.tnm.topup.tnmsmartapp.helpers.ContactQuery
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.TrackNameFormatter
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.BundlesViewModel
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class BuyMpambaBundleActivity : BaseActivity() {
    var alertDialog: AlertDialog? = null
    val viewModel:BundlesViewModel by viewModels()
    lateinit var binding: ActivityBuyMpambaBundleBinding

    /**
     * REQUEST_CONTACT serves both as the permission request code and as the picker's activity
     * request code, which onActivityResult matches.
     */
    @AfterPermissionGranted(REQUEST_CONTACT)
    private fun displayContactsFromDevice(){
        if(EasyPermissions.hasPermissions(this, READ_CONTACTS)){
            val pickContactIntent = Intent(Intent.ACTION_PICK)
            pickContactIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(pickContactIntent, REQUEST_CONTACT)
        }else{
            EasyPermissions.requestPermissions(this, getString(R.string.request_permission_contacts), REQUEST_CONTACT, READ_CONTACTS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyMpambaBundleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        this.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        this.supportActionBar?.show()
        this.supportActionBar?.setTitle(getString(R.string.buy_bundle))

        // Both buttons use the same listener class, told apart only by the second argument.
        binding.buyButton.setOnClickListener(BuyBundleClickListener(this, 0))
        binding.contactsButton.setOnClickListener(BuyBundleClickListener(this, 1))
        // Reads the stored number only when the key exists; otherwise phone is null and the field
        // shows empty text.
        val phone = SmartApp.preferences?.let {
            if(it.contains(PHONE_NUMBER_KEY)) it.getString(PHONE_NUMBER_KEY, null) else null
        }
        binding.phoneInput.setText(phone)
        // The extra defaults to 0, so a launch without ON_GIFTING locks the field and hides the
        // contacts button, while ON_GIFTING = 1 unlocks it. A null intent gives null rather than
        // 0, so the else branch runs.
        with((intent?.getIntExtra(ON_GIFTING, DEFAULT_REQUEST_CODE))) {
            if (this==0){
                binding.phoneInput.isEnabled = false
                binding.contactsButton.visibility = View.GONE
            }else{
                binding.phoneInput.isEnabled = true
                binding.contactsButton.visibility = View.VISIBLE
            }
        }

        binding.detailsText.text = intent?.getStringExtra(BUNDLE_DETAILS)
        binding.nameText.text = intent?.getStringExtra(BUNDLE_NAME)
        binding.priceText.text = intent?.getStringExtra(BUNDLE_PRICE)
        // Color.parseColor throws on a missing or unparseable BUNDLE_COLOR, so every launcher must
        // pass a valid colour string.
        binding.bundleButton.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(intent?.getStringExtra(BUNDLE_COLOR)))

        // Both observers are bound to this activity's lifecycle and stop receiving once it is
        // destroyed.
        viewModel.bundleActivity.observe(this, TrackNameFormatter(6, this))

        viewModel.errorMessage.observe(this, MultiCallback(10, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
                onBackPressed()
                true
            } else super.onOptionsItemSelected(item)
    }

    // Hands the result to EasyPermissions, which runs displayContactsFromDevice again once granted
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored, leaving the field unchanged.
        if (requestCode == REQUEST_CONTACT && resultCode == RESULT_OK) {
            data?.data?.let { contactUri ->
                val result = ContactQuery(this, contactUri)
                    .loadInBackground()
                // A null cursor or an empty result skips the update but still reaches the close
                // below.
                if (result?.moveToFirst() == true){
                    var phoneNumber = result.getString(
                        result.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // Converting before the check means the check and the field both see the same
                    // local format.
                    phoneNumber = DateTimePhoneUtils.toLocalNumber(phoneNumber)
                    // A rejected contact closes the cursor here because the early return skips the
                    // close at the end, and the field keeps its previous value.
                    if(!DateTimePhoneUtils.isAirtelNumber(phoneNumber)) {
                        result.close()
                        showMessage("Invalid Phone Number",
                            "The contact selected is not a valid Acme phone number")
                        return
                    }
                    binding.phoneInput.setText(phoneNumber)
                }
                result?.close()
            }
        }
    }
    companion object{
        private const val DEFAULT_REQUEST_CODE = 0
        private const val REQUEST_CONTACT = 8003
        private const val PHONE_NUMBER_KEY = "PHONE_NUMBER_KEY"
        private const val ON_GIFTING = "ON_GIFTING"
        private const val BUNDLE_DETAILS = "BUNDLE_DETAILS"
        private const val BUNDLE_NAME = "BUNDLE_NAME"
        private const val BUNDLE_PRICE = "BUNDLE_PRICE"
        private const val BUNDLE_COLOR = "BUNDLE_COLOR"

        /**
         * Gives code outside the class a static way to reach the private picker method.
         */
        @JvmStatic
        fun openContacts(activity: BuyMpambaBundleActivity) {
            activity.displayContactsFromDevice()
        }
    }
}
