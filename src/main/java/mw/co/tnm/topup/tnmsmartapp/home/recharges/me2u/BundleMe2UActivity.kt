/*
 * Lets the user pick a bundle to share through Me2U and a recipient number, either typed or taken
 * from a device contact. onCreate builds the view, wires the click listeners and either reuses
 * MainActivity's cached bundles or asks the view model to fetch them. showBundles keeps only me2u
 * bundles, shows their labels in the spinner and records their OCS codes in the same order. A
 * contact is picked through displayContactsFromDevice, which asks for READ_CONTACTS through
 * EasyPermissions when needed, and the picker's result arrives in onActivityResult under the
 * shared request code 8003.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.provider.ContactsContract
import android.view.MenuItem
import android.widget.ArrayAdapter

import androidx.activity.viewModels
import androidx.loader.content.CursorLoader

import dagger.hilt.android.AndroidEntryPoint

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Bundle
import mw.co.tnm.topup.tnmsmartapp.databinding.BundleItemBinding
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

@AndroidEntryPoint
class BundleMe2UActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any other use, so reading it earlier throws.
     */
    lateinit var binding: BundleItemBinding

    val viewModel: Me2UViewModel by viewModels()
    /**
     * Set only when the bundles have to be fetched; it stays null when the cached bundles are
     * used.
     */
    var progressDialog: AlertDialog? = null

    /**
     * showBundles adds to this list together with the spinner labels, so a label and its OCS code
     * sit at the same position.
     */
    val bundleOcsCodes = ArrayList<String>()

    @JvmField var injected = false

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BundleItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbar.root, binding.phoneInputLayout, binding.contactsIcon, binding.bundleSpinner, binding.submitButton)

        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The same listener class serves both buttons and tells them apart by the int: 1 for the
        // contacts icon and mDefaultCode (0) for submit.
        binding.contactsIcon.setOnClickListener(Me2UBundleClickListener(this, 1))

        binding.submitButton.setOnClickListener(Me2UBundleClickListener(this, mDefaultCode))

        // Reuses the bundles already cached in MainActivity; only when none exist does it fetch
        // them behind a loading dialog.
        if (MainActivity.bundles == null) {
            progressDialog = showLoadingDialog(this, getString(R.string.getting_bundles))
            viewModel.getBundles()
        } else {
            showBundles(MainActivity.bundles)
        }

        // One observer class serves all three streams and tells them apart by the payload's type:
        // balances, transaction or error text.
        viewModel.balances.observe(this, BundleMe2UObserver(this))
        viewModel.me2u.observe(this, BundleMe2UObserver(this))
        viewModel.errorMessage.observe(this, BundleMe2UObserver(this))
    }

    // Re-invoked by EasyPermissions once the contacts permission has been granted
    @AfterPermissionGranted(8003)
    fun displayContactsFromDevice() {
        // The permission is checked each time this runs, so the same method handles both the first
        // tap and the re-run after the user grants access.
        if (EasyPermissions.hasPermissions(this, *arrayOf(Manifest.permission.READ_CONTACTS))) {
            val contactPicker = Intent(Intent.ACTION_PICK).apply {
                type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            }
            // Uses the same 8003 as the permission request; onActivityResult filters on this code
            // together with RESULT_OK.
            startActivityForResult(contactPicker, 8003)
        } else {
            EasyPermissions.requestPermissions(
                this, getString(R.string.me2u_contacts_rationale), 8003, Manifest.permission.READ_CONTACTS
            )
        }
    }

    // Hands the result to EasyPermissions, which runs displayContactsFromDevice again once granted
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow acts exactly like the back button.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun showBundles(usages: List<Bundle>?) {
        val label = ArrayList<String>()
        // A null list returns before the spinner is touched, so the spinner keeps whatever adapter
        // it had.
        usages ?: return

        // Example: for A(me2u=true), B(false) and C(true), the labels become A and C with the
        // suffix, and the codes A.ocsCode and C.ocsCode are added in that order.
        for (i in usages.indices) {
            if (usages[i].me2u) {
                label.add(usages[i].name + getString(R.string.me2u_bundle_label_suffix))
                bundleOcsCodes.add(usages[i].ocsCode)
            }
        }
        // When no bundle can be shared, a message is shown whose action goes back, but the empty
        // adapter below is still set.
        if (label.isEmpty()) {
            val noBundles = getString(R.string.me2u_no_bundles)
            showMessage(noBundles) { onBackPressed() }
        }
        val adapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item, label
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.bundleSpinner.setAdapter(adapter)
    }

    companion object {
        /**
         * This is the int handed to the submit button's listener.
         */
        const val mDefaultCode = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 8003 && resultCode == RESULT_OK) {
            data?.data?.let { phoneUri ->
                val cursor = CursorLoader(this, phoneUri, null, null, null, null).loadInBackground()
                cursor?.let {
                    if (it.moveToFirst()) {
                        val phone = it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        // The number is converted to local form before the isAirtelNumber check,
                        // and that local form is what goes into the field.
                        val number = DateTimePhoneUtils.toLocalNumber(phone)
                        if (!DateTimePhoneUtils.isAirtelNumber(number)) {
                            // The cursor is closed here because the return skips the close at the
                            // end of the block.
                            it.close()
                            showMessage("Wrong Phone Number", "The contact selected is not a valid TNM phone number")
                            return
                        }
                        // Only a number that passes the check is written; if the cursor is empty,
                        // the field keeps its earlier text.
                        binding.phoneEditText.setText(number)
                    }
                }

                cursor?.close()
            }

        }
    }

}
