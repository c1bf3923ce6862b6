/*
 * Lets the user enter an account holder's name and phone number, either typed in or picked from
 * the device contacts, and submits them through AccountsViewModel.add. The contact path runs from
 * the picker button to displayContactsFromDevice, which asks for READ_CONTACTS if needed, and then
 * to onActivityResult, which fills both inputs from the chosen contact. Submitting stores a
 * blocking dialog in the dialog field. The accountAdd and errorMessage observers later dismiss it,
 * so the click handler and the observers share that one field.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import mw.co.tnm.topup.tnmsmartapp.helpers.ContactQuery
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.databinding.PayBettingBinding
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class AddAssAccountActivity : BaseActivity() {

    internal lateinit var binding: PayBettingBinding

    internal val viewModel: AccountsViewModel by viewModels()

    /**
     * Null until the first valid submit, which is why the observers dismiss it with a safe call.
     */
    internal var dialog: AlertDialog? = null

    @JvmField var injected = false

    init {
        // Registered during construction so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(AccountsInjector(this, 1))
    }


    companion object {
        const val DEFAULT_VALUE = 0
        fun pickContact(activity: AddAssAccountActivity) = activity.displayContactsFromDevice()

    }

    /**
     * The annotation makes EasyPermissions call this method again once request 8003 is granted.
     * The picker reuses 8003, so onActivityResult matches on the same code.
     */
    @AfterPermissionGranted(8003)
    internal fun displayContactsFromDevice() {
        val permissionReadContacts = Manifest.permission.READ_CONTACTS
        if (EasyPermissions.hasPermissions(this, permissionReadContacts)) {
            val contactPickerIntent = Intent(Intent.ACTION_PICK)
            // Limiting the picker to phone entries makes the returned URI point at a phone row, so
            // NUMBER and DISPLAY_NAME can be read from it.
            contactPickerIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(contactPickerIntent, 8003)
        } else
            EasyPermissions.requestPermissions(this, getString(R.string.read_contacts), 8003, permissionReadContacts)
    }

    // Hands the result to EasyPermissions, which runs displayContactsFromDevice again once granted
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick or missing data leaves both inputs unchanged.
        if (requestCode == 8003 && resultCode == Activity.RESULT_OK && data != null) {
            val contactUri = data.data

            if (contactUri != null) {
                val cursor = ContactQuery(this, contactUri).loadInBackground()

                if (cursor != null) {
                    // Only the first row is read; an empty cursor fills nothing.
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                        // The number is converted before the check, so the check and the filled-in
                        // field both see the converted form.
                        val number = DateTimePhoneUtils.toLocalNumber(cursor.getString(columnIndex))
                        val columnIndexName = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)
                        val name = cursor.getString(columnIndexName)

                        if (DateTimePhoneUtils.isAirtelNumber(number)) {
                            binding.phoneInput.setText(number)
                            binding.nameInput.setText(name)
                        } else
                            showMessage("Wrong Phone Number",
                                "The contact selected is not a valid TNM phone number")
                    }
                    // Sits outside the moveToFirst block, so the cursor is closed whether or not a
                    // row was found.
                    cursor.close()
                }

            }

        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayBettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbarHolder.root, binding.phoneInput, binding.nameInput, binding.contactPicker, binding.addButton)

        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
        }

        binding.contactPicker.setOnClickListener { displayContactsFromDevice() }

        binding.addButton.setOnClickListener {
            // Only the name is trimmed; the phone text is checked exactly as typed.
            val fullName = binding.nameInput.text.toString().trim()

            // Maps the text to itself when it passes isAirtelNumber and to null otherwise, so one
            // null test covers phone validation below.
            val phoneString = binding.phoneInput.text.toString().run {
                if (DateTimePhoneUtils.isAirtelNumber(this))
                    this
                else
                    null
            }


            if (fullName.isNotEmpty() && phoneString != null) {
                // Not cancelable, so it stays up until an accountAdd or errorMessage observer
                // dismisses it.
                dialog = AlertDialog.Builder(this)
                    .setMessage("Adding Account...")
                    .setCancelable(false)
                    .show()
                viewModel.add(phoneString, fullName)
            } else {
                // Both checks run on their own, so an empty name and a bad number show errors on
                // both fields at once.
                if (fullName.isEmpty())
                    binding.nameInput.error = "Field cannot be empty"

                if (phoneString == null)
                    binding.phoneInput.error = "A valid number required"
            }
        }

        viewModel.accountAdd.observe(this, AddAssAccountObserver(this, 0))
        // Any value on accountAdd counts as success: the dialog closes, the caller gets RESULT_OK
        // and the screen finishes.
        viewModel.accountAdd.observe(this, Observer {
            dialog?.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        })

        // An error keeps the screen open with the inputs intact, so the user can correct them and
        // submit again.
        viewModel.errorMessage.observe(this, Observer {
            dialog?.dismiss()
            showMessage("Error", it.toString())
        })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item.let {
            // The toolbar Up arrow behaves like the back button.
            if (item.itemId == android.R.id.home) {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
