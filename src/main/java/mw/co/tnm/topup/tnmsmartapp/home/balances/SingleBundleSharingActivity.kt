/*
 * Lets the user share part of the bundle held in MainActivity.bundle with another number. onCreate
 * fills the unit spinner according to the bundle's categoryId. The share button validates amount
 * and phone, checks parseAmount against a limit, and opens a confirmation dialog whose Accept
 * sends amount, number, computeExpiryDate and the Unlimited flag to BundleSharingVM. The number
 * can instead come from contacts: displayContactsFromDevice asks for READ_CONTACTS through
 * EasyPermissions under request code 8003, and onActivityResult fills the phone field from the
 * picked contact.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.loader.content.CursorLoader
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivitySingleBundleSharingBinding
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing.BundleSharingVM
import mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing.isSelectedItem
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

@AndroidEntryPoint
class SingleBundleSharingActivity : BaseActivity() {
    /**
     * View model supplied through Hilt for this activity; its addBeneficiaries and errorMessage
     * streams are observed at the end of onCreate.
     */
    private val viewModelLazy: BundleSharingVM by viewModels()

    private lateinit var binding: ActivitySingleBundleSharingBinding

    var alertDialog: AlertDialog? = null
    /**
     * Phone number captured when the share button passes validation; the Accept handler sends this
     * value rather than reading the field again.
     */
    private var selectedNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySingleBundleSharingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Without a selected bundle there is nothing to share, so the user is sent back to
        // MainActivity and this screen finishes.
        val selected = MainActivity.bundle
        if (selected == null) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            binding.txtBundleName.text = selected.name
            // Unit choices depend on the bundle category: 1 uses the bundleSharingUnitGB resource,
            // 2 offers time units and 3 a plain amount; any other category sets no adapter here.
            when (selected.categoryId) {
                1 -> {
                    val units = resources.getStringArray(R.array.bundleSharingUnitGB)
                    val adapter = ArrayAdapter(
                        this, android.R.layout.simple_spinner_item, units
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spinnerUnit.adapter = adapter
                }
                2 -> {
                    binding.amountInputLayout.hint = "Minutes"
                    // These labels must match the strings that parseAmount and the Unlimited
                    // checks compare against; for example, choosing "Hrs" multiplies the entry by
                    // 60.
                    val units = arrayListOf("Min", "Hrs", "Unlimited")
                    val adapter = ArrayAdapter(
                        this, android.R.layout.simple_spinner_item, units
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spinnerUnit.adapter = adapter
                }
                3 -> {
                    binding.amountInputLayout.hint = "Amount"
                    val units = arrayListOf("Amount", "Unlimited")
                    val adapter = ArrayAdapter(
                        this, android.R.layout.simple_spinner_item, units
                    )
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.spinnerUnit.adapter = adapter
                }
            }
        }

        binding.btnShare.setOnClickListener {
            // An empty amount is accepted only when Unlimited is the selected unit. Trimming with
            // it <= ' ' also drops control characters, so a field holding only spaces counts as
            // empty.
            if (binding.edtAmount.text.toString().trim { it <= ' ' }
                    .isEmpty() && !binding.spinnerUnit.isSelectedItem("Unlimited")) {
                binding.edtAmount.error = "Enter amount"
                binding.edtAmount.requestFocus()
            } else if (binding.edtPhoneNumber.text.toString().trim { it <= ' ' }.isEmpty()) {
                binding.edtPhoneNumber.error = "Enter phone number"
                binding.edtPhoneNumber.requestFocus()
            } else {

                // parseAmount converts the entry to base units first, so 8 with GB gives 8 * 1024
                // = 8192 and shows the warning, while 8000 with MB passes.
                if (parseAmount() > 8000) {
                    showMessage(
                        "Transfer Limit Warning",
                        "You are attempting to transfer an amount above the transfer limit of Northwind Premium.\nNorthwind Premium limit is 8GB or 6000 Northwind minutes."
                    )
                } else {
                    selectedNumber = binding.edtPhoneNumber.text.toString()
                    displayFinalConfirm()
                }
            }
        }

        // The soft keyboard is hidden before the contacts flow starts so it does not stay open
        // over the picker or the permission prompt.
        binding.imgContacts.setOnClickListener { v ->
            getSystemService(INPUT_METHOD_SERVICE).also {
                (it as InputMethodManager)
                    .hideSoftInputFromWindow(v.windowToken, 0)
            }
            retryDisplayContacts()
        }

        // Both streams use the same observer class; the second argument, 0 for the beneficiary
        // result and 1 for errors, tells it which one fired.
        viewModelLazy.addBeneficiaries.observe(this, BundleSharingResultObserver(this, 0))
        viewModelLazy.errorMessage.observe(this, BundleSharingResultObserver(this, 1))
    }

    override fun onResume() {
        super.onResume()

        // Checked again on every resume, so if MainActivity.bundle has been cleared while this
        // screen was in the background, the user is sent back to MainActivity.
        val selected = MainActivity.bundle
        if (selected == null) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    /**
     * The annotation's code matches the permission request below, so EasyPermissions calls this
     * method again once READ_CONTACTS is granted; the same 8003 also serves as the picker's
     * request code.
     */
    @AfterPermissionGranted(8003)
    private fun displayContactsFromDevice() {
        if (EasyPermissions.hasPermissions(
                this, *arrayOf(
                    Manifest.permission.READ_CONTACTS
                )
            )
        ) {
            val contactsIntent = Intent(Intent.ACTION_PICK)
            // Limiting the pick to phone-number rows makes the returned URI point at a single
            // number, which onActivityResult reads from the NUMBER column.
            contactsIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(contactsIntent, 8003)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.permission_contact_read_rationale),
                8003,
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
        // Only picker results started by displayContactsFromDevice are handled; a cancelled pick
        // or missing data leaves the phone field unchanged.
        if (requestCode == 8003 && resultCode == RESULT_OK && data != null) {
            val contactUri = data.data
            if (contactUri != null) {
                val query = CursorLoader(this, contactUri, null, null, null, null)
                // loadInBackground is called directly, so the query runs on the calling thread and
                // the cursor is returned here.
                val c = query.loadInBackground()

                var airNumber: String
                if (c != null && c.moveToFirst()) {
                    val contactNumber =
                        c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // The raw contact number is converted with toLocalNumber before the
                    // isAirtelNumber check, so the field receives the converted form.
                    airNumber = DateTimePhoneUtils.toLocalNumber(contactNumber)
                    if (!DateTimePhoneUtils.isAirtelNumber(airNumber)) {
                        showMessage(
                            "Wrong Phone Number",
                            "The contact selected is not a valid Northwind phone number"
                        )
                        // The cursor is closed before the early return because the close at the
                        // end of this block is skipped.
                        c.close()
                        return
                    }
                    binding.edtPhoneNumber.setText(airNumber)
                }
                c?.close()
            }
        }
    }

    /**
     * Display option to confirm if the user is sure to execute the bundle sharing
     */
    private fun displayFinalConfirm() {
        // The message shows the trimmed amount and number and appends "s" to the unit; for
        // example, 5 with GB is shown as "5 GBs".
        val dialog = MaterialAlertDialogBuilder(this)
        dialog.setTitle("Bundle Sharing Confirmation")
        dialog.setMessage(
            "Are you sure you want to share\n${
                binding.edtAmount.text.toString().trim()
            } ${binding.spinnerUnit.selectedItem}s to ${
                binding.edtPhoneNumber.text.toString().trim()
            }?"
        )
        dialog.setIcon(R.drawable.smallestlogo)
        // The dialog cannot be cancelled, so it closes only through Accept or Decline.
        dialog.setCancelable(false)
        dialog.setPositiveButton("Accept") { dialog, _ ->
            dialog.dismiss()
            // The amount is sent as the raw field text, not as the converted value from
            // parseAmount; the first argument is passed as 0.
            viewModelLazy.onBundleSharingCreateBeneficiary(
                0,
                amount = binding.edtAmount.text.toString(),
                msisdn = selectedNumber,
                expiray = computeExpiryDate(),
                isUnlimited = binding.spinnerUnit.isSelectedItem("Unlimited")
            )
        }

        dialog.setNegativeButton("Decline") { dialog, _ -> dialog.dismiss() }
        dialog.create()
        dialog.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * When the users attempt to share units of a certain bunlde, they have an option to
     * set for how long the units can be valid before service expire. This method takes the
     * spinner values and computes an appropriate time for mapping on server-side
     * @return the expiry time, or an empty string when unlimited
     */
    private fun computeExpiryDate(): String {

        // Positions map to minutes: 30, 60, 120, 1440 (one day), 10080 (seven days), 43800 and
        // 525600 (365 days). Any other position leaves 0, which gives the current time.
        var toAdd = 0
        if (binding.spinnerValidity.selectedItemPosition == 0) {
            toAdd = 30
        }
        if (binding.spinnerValidity.selectedItemPosition == 1) {
            toAdd = 60
        }
        if (binding.spinnerValidity.selectedItemPosition == 2) {
            toAdd = 120
        }
        if (binding.spinnerValidity.selectedItemPosition == 3) {
            toAdd = 1 * 60 * 24
        }
        if (binding.spinnerValidity.selectedItemPosition == 4) {
            toAdd = 7 * 60 * 24
        }
        if (binding.spinnerValidity.selectedItemPosition == 5) {
            toAdd = 43800
        }
        if (binding.spinnerValidity.selectedItemPosition == 6) {
            toAdd = 365 * 60 * 24
        }

        //unlimited
        return if (binding.spinnerValidity.isSelectedItem("Unlimited")) {
            ""
        } else {
            // The Unlimited test reads the item text, so it overrides any position mapping above.
            // Otherwise, position 3 adds 1440 minutes and gives the time 24 hours from now, in the
            // device's time zone, as yyyy-MM-dd HH:mm:ss.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.MINUTE, toAdd)
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            formatter.format(calendar.time)
        }
    }


    /**
     * When the users select an option to pick who to share their bundles to
     * From their contacts, method is execute to opens their contacts and gets
     * the selected number
     */
    private fun retryDisplayContacts() {
        // Delegates to displayContactsFromDevice, which either opens the picker or asks for the
        // permission first.
        displayContactsFromDevice()
    }

    /**
     * Compute the amount that the user wants to transfer
     * This is based on the units, e.g MB or K, and
     * the numeric value that the enters in the view
     * @return value
     */
    fun parseAmount(): Int {
        // Each unit test overwrites toRet, so the last match wins and 0 is returned if no unit
        // matches. For example, 3 with Hrs gives 180 and 2 with GB gives 2048.
        var toRet = 0
        //unit is MB
        if (binding.spinnerUnit.isSelectedItem("MB")
            || binding.spinnerUnit.isSelectedItem("Min")
            || binding.spinnerUnit.isSelectedItem("Amount")
        ) {
            toRet = binding.edtAmount.text.toString().toInt()
        }

        //unit is GB
        if (binding.spinnerUnit.isSelectedItem("GB")) {
            toRet = binding.edtAmount.text.toString().toInt() * 1024
        }

        //unit is Hrs
        if (binding.spinnerUnit.isSelectedItem("Hrs")) {
            toRet = binding.edtAmount.text.toString().toInt() * 60
        }

        //unit is Unlimited
        if (binding.spinnerUnit.isSelectedItem("Unlimited")) {
            // Unlimited gives DEFAULT_VALUE, which is 0, so it always stays below the 8000 check
            // in the share handler.
            toRet = DEFAULT_VALUE
        }

        return toRet

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
