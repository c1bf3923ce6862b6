/*
 * Confirms a bundle purchase: onCreate limits the shared layout to the toolbar, card, phone field,
 * contacts button and action button, then fills the card from intent extras. The phone field
 * starts with the number saved under PHONE_NUMBER_KEY. It can be edited, or replaced from the
 * contacts picker, only when ON_GIFTING is not 0. Action button taps go to BuyBundleClickListener,
 * BundlesViewModel results go to BuyBundleResultObserver, and its errors close progressDialog and
 * are shown as messages. Picking a contact uses request code 8003 for the permission request, the
 * picker launch and onActivityResult. onActivityResult converts the chosen number and accepts it
 * only if the DateTimePhoneUtils check passes.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles

import android.Manifest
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
import mw.co.tnm.topup.tnmsmartapp.databinding.ConfirmMpambaWithdrawBinding
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.helpers.ContactQuery
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * Confirms a bundle purchase. It reads the extras BUNDLE_NAME, BUNDLE_DETAILS, BUNDLE_PRICE,
 * BUNDLE_COLOR and ON_GIFTING from the launching intent.
 */
@AndroidEntryPoint
class BuyBundleActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        // Registered in the constructor, so the listener is already attached when the context
        // becomes available, which happens before onCreate's body runs.
        addOnContextAvailableListener(BundlesCallback(this, 0))
    }

    companion object {
        /**
         * Serves both as the index passed to BuyBundleClickListener and as the default and
         * comparison value for ON_GIFTING. A missing ON_GIFTING extra therefore counts as not
         * gifting.
         */
        const val DEFAULT_INDEX = 0
    }

    val viewModel: BundlesViewModel by viewModels()
    /**
     * Starts as null and is dismissed with a safe call, so an error that arrives while no dialog
     * exists leaves it alone.
     */
    var progressDialog: AlertDialog? = null
    lateinit var binding: ConfirmMpambaWithdrawBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConfirmMpambaWithdrawBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbar.root, binding.card, binding.phoneNumberEdit, binding.contactsButton, binding.actionButton)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.title = intent.getStringExtra("BUNDLE_NAME")

        binding.actionButton.setOnClickListener(BuyBundleClickListener(this, DEFAULT_INDEX))
        binding.contactsButton.setOnClickListener { displayContactsFromDevice() }

        val preferences = SmartApp.preferences
        // Falls back to null when preferences is null or lacks the key. setText(null) then leaves
        // the field empty.
        val phoneNumber = if (preferences != null && preferences.contains("PHONE_NUMBER_KEY"))
            preferences.getString("PHONE_NUMBER_KEY", null)
        else null
        binding.phoneNumberEdit.setText(phoneNumber)

        // Only a gift may go to another number picked from the contacts
        if (intent.getIntExtra("ON_GIFTING", DEFAULT_INDEX) == DEFAULT_INDEX){
            binding.phoneNumberEdit.isEnabled = false
            binding.contactsButton.visibility = View.GONE
        }else{
            binding.phoneNumberEdit.isEnabled = true
            binding.contactsButton.visibility = View.VISIBLE
        }

        binding.bundleDetails.text = intent.getStringExtra("BUNDLE_DETAILS")
        binding.bundleName.text = intent.getStringExtra("BUNDLE_NAME")
        binding.bundlePrice.text = intent.getStringExtra("BUNDLE_PRICE")
        val color = intent.getStringExtra("BUNDLE_COLOR")
        // Color.parseColor throws on a null or malformed BUNDLE_COLOR, so the launching intent
        // must carry a value such as "#FF0000".
        binding.card.backgroundTintList = ColorStateList.valueOf(Color.parseColor(color))

        // The value is cast to String before it reaches BuyBundleResultObserver. A value of any
        // other type throws ClassCastException here.
        viewModel.bundleActivity.observe(this) { activity ->
            BuyBundleResultObserver(this, 0).onChanged(activity as String)
        }

        viewModel.errorMessage.observe(this) {
            progressDialog?.dismiss()
            // As with results, the error is cast to String, so a non-String value throws instead
            // of being shown.
            showMessage(
                "Bundle Request",
                it as String
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button and returns true to mark the
                // item as handled.
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * EasyPermissions calls this method again once permission for code 8003 is granted. A first
     * tap that triggers the permission request therefore still ends at the picker.
     */
    @AfterPermissionGranted(8003)
    fun displayContactsFromDevice() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            val pickContact = Intent(Intent.ACTION_PICK)
            pickContact.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            // The chosen contact comes back in onActivityResult under the same code, 8003.
            startActivityForResult(pickContact, 8003)
        }else {
            EasyPermissions.requestPermissions(
                this, getString(R.string.rc_contact_read_permission),
                8003, Manifest.permission.READ_CONTACTS
            )
        }
    }

    // Hands the result to EasyPermissions, which runs displayContactsFromDevice again once granted
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            8003 -> {
                if (resultCode == RESULT_OK) {
                    // A missing intent or URI ends the handling without a message, and a null
                    // cursor from ContactQuery is skipped the same way.
                    data?.data?.let { contactUri ->
                        ContactQuery(this, contactUri)
                            .loadInBackground()?.let { cursor ->

                                if (cursor.moveToFirst()) {
                                    // getColumnIndex returns -1 when NUMBER is not a column of the
                                    // cursor, and getString throws for that index.
                                    val number = cursor.getString(
                                        cursor.getColumnIndex(
                                            ContactsContract.CommonDataKinds.Phone.NUMBER
                                        )
                                    )
                                    // The check and the field both use the converted number, so a
                                    // contact that passes is shown in its local form.
                                    val localNumber = DateTimePhoneUtils.toLocalNumber(number)
                                    if (DateTimePhoneUtils.isAirtelNumber(localNumber)) {
                                        binding.phoneNumberEdit.setText(localNumber)
                                    }else {
                                        showMessage(
                                            "Invalid Phone Number",
                                            "The contact selected is not a valid Corvia phone number"
                                        )
                                    }
                                }
                                // Closed whether or not moveToFirst found a row.
                                cursor.close()
                        }
                    }
                }
            }
        }
    }

}
