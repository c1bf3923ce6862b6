/*
 * Screen for adding a beneficiary account, with a number and a name that can be typed or picked
 * from device contacts. The save button hands the fields to BeneficiariesViewModel through
 * SaveAccountClickListener. SaveAccountObserver instances react to the addAccount and errorMessage
 * LiveData. Picking a contact needs READ_CONTACTS, which is requested through EasyPermissions. The
 * picked number and name are written into the status and third fields.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import androidx.activity.viewModels
import pub.devrel.easypermissions.EasyPermissions
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.helpers.ContactQuery
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivitySaveAccountBinding
import pub.devrel.easypermissions.AfterPermissionGranted

@AndroidEntryPoint
class SaveAccountActivity : BaseActivity() {
    @JvmField var injected = false

    init {
        // Registered in init so it runs as soon as a context is available, before onCreate. It is
        // given this activity and the value 1.
        addOnContextAvailableListener(MpambaInjectionCallback(this, 1))
    }


    /**
     * Set in onCreate. Listeners and observers read the input fields and layouts through it, so
     * they must not run earlier.
     */
    lateinit var binding: ActivitySaveAccountBinding
    // Inject the BeneficiariesViewModel using the `viewModels()` delegate
    val beneficiariesViewModel: BeneficiariesViewModel by viewModels()
    // Declare progressDialog as a member variable
    var progressDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySaveAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.seventh.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        binding.primary.setOnClickListener(SaveAccountClickListener(this, SaveAccountClickListener.SAVE_ACCOUNT))

        // Observe the status message and error message LiveData from the viewModel
        beneficiariesViewModel.addAccount.observe(this, SaveAccountObserver(this, SaveAccountObserver.SAVE_ACCOUNT_SUCCESS))
        beneficiariesViewModel.errorMessage.observe(this, SaveAccountObserver(this, SaveAccountObserver.SAVE_ACCOUNT_FAILURE))

        // Does the same as SaveAccountClickListener with CALL_CONTACTS.
        binding.fourth.setOnClickListener { handleContactsClick() }
    }

    fun handleContactsClick() {
        displayContactsFromDevice()
    }

    companion object {
        const val NO_RESULT = 0
        /**
         * Used both as the permission request code and as the activity result code, so
         * EasyPermissions and onActivityResult match on the same value.
         */
        const val REQUEST_CONTACTS = 8003
    }

    /**
     * EasyPermissions calls this method again once every permission for REQUEST_CONTACTS is
     * granted.
     */
    @AfterPermissionGranted(REQUEST_CONTACTS)
    private fun displayContactsFromDevice() {
        // The picker opens only when hasPermissions returns true; otherwise requestPermissions is passed the rationale
        // and the same request code.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(intent, REQUEST_CONTACTS)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.contacts_permission_rationale),
                REQUEST_CONTACTS,
                Manifest.permission.READ_CONTACTS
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
        // Cancelled picks, other request codes and results without data are ignored.
        if (requestCode == REQUEST_CONTACTS && resultCode == Activity.RESULT_OK && data != null) {
            val contactUri = data.data ?: return
            // Queries the picked contact URI at once on the calling thread, despite the method
            // name.
            val cursor = ContactQuery(this, contactUri).loadInBackground()

            // An empty cursor is only closed, and the fields keep their previous text.
            if (cursor != null && cursor.moveToFirst()) {
                val phoneNumberColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val phoneNumber = cursor.getString(phoneNumberColumnIndex)
                // Keep the last nine digits of the number
                val nationalNumber = phoneNumber.replace("\\D+".toRegex(), "").takeLast(9)
                // For example, "+1 23 456 7890" gives digits 1234567890, keeps 234567890 and
                // becomes 0234567890. Numbers with fewer than nine digits are kept whole.
                val localPhoneNumber = "0$nationalNumber"

                // getColumnIndex returns -1 when the column is not in the cursor.
                val contactNameColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                val contactName = cursor.getString(contactNameColumnIndex)
                binding.status.setText(localPhoneNumber)
                binding.third.setText(contactName)
                cursor.close()
            } else {
                cursor?.close()
            }
        }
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
