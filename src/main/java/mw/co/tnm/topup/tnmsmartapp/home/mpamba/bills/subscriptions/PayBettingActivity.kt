/*
 * Payment screen for a betting product. Two PayBettingClickListener instances drive it, one on the
 * pay button and one on the contact button. A Hilt-provided PayMerchantViewModel reports back
 * through its validation and errorMessage LiveData, and each observer dismisses the loading dialog
 * and shows a message. Picking a contact first checks READ_CONTACTS with EasyPermissions, then
 * opens the system phone picker under request code 8003. The result arrives in onActivityResult,
 * which fills the phone field only with numbers that isAirtelNumber accepts after toLocalNumber
 * converts them.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager

import androidx.activity.viewModels

import pub.devrel.easypermissions.EasyPermissions

import dagger.hilt.android.AndroidEntryPoint

import mw.co.tnm.topup.tnmsmartapp.databinding.PayBettingBinding

import mw.co.tnm.topup.tnmsmartapp.helpers.ContactQuery

import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.PayMerchantViewModel

import pub.devrel.easypermissions.AfterPermissionGranted

@AndroidEntryPoint
internal class PayBettingActivity: BaseActivity() {

    lateinit var binding: PayBettingBinding
    /**
     * Created lazily by viewModels() and kept for this activity across configuration changes.
     */
    val viewModel: PayMerchantViewModel by viewModels()
    /**
     * Not assigned in this class; the observers below dismiss it only when it is non-null.
     */
    var loadingDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PayBettingBinding.inflate(layoutInflater)

        val rootView = binding.root
        setContentView(rootView)

        setSupportActionBar(binding.toolbar.toolbar)

        supportActionBar?.setTitle(intent.getStringExtra("TOOlBAR_TITLE"))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // The listener picks its work from the number: 0 for the pay button, 1 for the contact
        // button.
        binding.payButton.setOnClickListener(PayBettingClickListener(this, 0))

        binding.contactButton.setOnClickListener(PayBettingClickListener(this, 1))

        viewModel.validation.observe(this, {
            if (loadingDialog != null) loadingDialog?.dismiss()
            // Closes the soft keyboard using the window's root token before the result message is
            // shown.
            val keyboard: InputMethodManager by lazy { getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager }
            keyboard.hideSoftInputFromWindow(window.decorView.windowToken, 0)

            // Any non-null validation value counts as accepted; null is shown as rejected.
            if(it != null) showMessage("Method Accepted", "Proceed to enter PIN to complete subscription")
            else showMessage("Method Rejected", "Your Mpamba PIN is not enabled")
        })

        viewModel.errorMessage.observe(this, { message ->
            if (loadingDialog != null) loadingDialog?.dismiss()
            showMessage(message)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 8003 is the same code used to launch the picker and to request the permission, so only a
        // successful result from that picker is handled.
        if (requestCode == 8003 && resultCode == Activity.RESULT_OK) {
            data?.data?.let { uri ->
                val contact = ContactQuery(this, uri).loadInBackground()
                if (contact?.moveToFirst() == true) {
                    val number = contact.getString(contact.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    val localNumber = DateTimePhoneUtils.toLocalNumber(number)
                    if (DateTimePhoneUtils.isAirtelNumber(localNumber)) binding.phoneInput.setText(localNumber)
                    else showMessage("Invalid Phone Number", "The contact selected is not a valid TNM phone number")
                }

                // Closed whether or not a row was found, so the cursor does not stay open.
                contact?.close()
            }
        }
    }

    @AfterPermissionGranted(8003)
    private fun displayContactsFromDevice(){
        // With the permission granted, the picker opens filtered to phone entries. Without it, the
        // permission is requested under code 8003 with the rationale string.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            val pickerIntent = Intent(Intent.ACTION_PICK)
            pickerIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(pickerIntent, 8003)
        } else { // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.phone_contacts_rationale), 8003, Manifest.permission.READ_CONTACTS)
        }
    }

    // Hands the result to EasyPermissions, which runs displayContactsFromDevice again once granted
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    companion object{

        /**
         * Lets the click listener reach the private picker method through the companion object.
         */
        fun onPickContactClicked(activity: PayBettingActivity){
            activity.displayContactsFromDevice()
        }
    }
}
