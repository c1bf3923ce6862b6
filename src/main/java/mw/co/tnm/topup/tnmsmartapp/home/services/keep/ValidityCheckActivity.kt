/*
 * Lets the user enter or pick a phone number and shows the results of keep-my-number requests from
 * KeepMyNumberVM. onCreate binds the layout, prefills the number from stored preferences, and
 * observes keepNumber as a toast and errorMessage as a dialog. Picking a contact asks for
 * READ_CONTACTS through EasyPermissions and opens the system picker. In onActivityResult, the
 * number is accepted only if it passes the home-network check after conversion. The value 8003
 * serves as both the permission request code and the picker request code.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.keep

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import pub.devrel.easypermissions.EasyPermissions
import mw.co.tnm.topup.tnmsmartapp.helpers.ContactQuery
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityValidityCheckBinding
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import pub.devrel.easypermissions.AfterPermissionGranted

@AndroidEntryPoint
class ValidityCheckActivity : BaseActivity() {

    val viewModel: KeepMyNumberVM by viewModels()

    var alertDialog: AlertDialog? = null

    lateinit var binding: ActivityValidityCheckBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityValidityCheckBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Both buttons share one listener class, told apart only by the integer argument.
        binding.btnCheck.setOnClickListener(ValidityCheckClickListener(this, 0))
        binding.imgBtnContacts.setOnClickListener(ValidityCheckClickListener(this, 1))

        // The contains check makes a missing key give null, so the field is left empty.
        val phoneNumber = if (SmartApp.preferences?.contains("PHONE_NUMBER_KEY") == true) {
            SmartApp.preferences?.getString("PHONE_NUMBER_KEY", null)
        } else {
            null
        }
        binding.etPhone.setText(phoneNumber)

        // Observed with the activity as owner, so toasts appear only while it is started. After
        // rotation, the new activity receives the last value again.
        viewModel.keepNumber.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        viewModel.getErrorMessage().observe(this) {
            showMessage("Alert", it)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * EasyPermissions calls this method again once permission 8003 is granted, so the picker opens
     * without a second tap.
     */
    @AfterPermissionGranted(8003)
    private fun displayContactsFromDevice() {
        val permissionsNeeded = arrayOf(Manifest.permission.READ_CONTACTS)

        if (EasyPermissions.hasPermissions(this, *permissionsNeeded)) {
            val pickIntent = Intent(Intent.ACTION_PICK)
            pickIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE

            startActivityForResult(pickIntent, 8003)
        } else {
            EasyPermissions.requestPermissions(
                this, getString(R.string.contact_read_rationale), 8003, Manifest.permission.READ_CONTACTS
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

        // Cancelled picks and other request codes are ignored.
        if (requestCode == 8003 && resultCode == RESULT_OK && data != null) {
            val contactUri = data.data

            if (contactUri != null) {
                val contactsQuery = ContactQuery(this, contactUri)
                val cursor = contactsQuery.loadInBackground()

                if (cursor != null && cursor.moveToFirst()) {
                    // Reads only the first row of the picked contact's data.
                    val rawPhone =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    val phoneNumber = DateTimePhoneUtils.toLocalNumber(rawPhone)

                    // The check runs on the converted number, which is also what gets put in the
                    // field.
                    if (!DateTimePhoneUtils.isHomeNetworkNumber(phoneNumber)) {
                        showMessage(
                            "Wrong Phone Number",
                            "The contact selected is not a valid TNM phone number"
                        )
                    } else {
                        binding.etPhone.setText(phoneNumber)
                    }
                }

                // Closes the cursor even when it had no rows.
                cursor?.close()
            }
        }
    }

    companion object {
        // Opens the contact picker on behalf of the click listener
        fun onContextReady(activity: ValidityCheckActivity){
            activity.displayContactsFromDevice()
        }
    }
}
