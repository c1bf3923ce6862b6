/*
 * Collects a phone number and an amount, validates them and opens `ConfirmMpambaRechargeActivity`
 * with `PHONE` and `AMOUNT` extras. The number field is prefilled from a stored preference, or
 * filled from a device contact. The contacts button goes through EasyPermissions with request code
 * 8003, then launches a phone picker. `onActivityResult` receives the pick, normalises and checks
 * the number, and writes it into the field. The same code, 8003, ties together the permission
 * request, the annotated retry and the pick result.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba

import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import androidx.loader.content.CursorLoader
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import mw.co.tnm.topup.tnmsmartapp.databinding.PayBettingBinding
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class MpambaRechargeActivity : BaseActivity() {

    private lateinit var binding: PayBettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayBettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Other screens share this layout: the recharge form shows only its number, amount and Continue
        val own = listOf(binding.toolbarHolder.root, binding.amountLayout.parent, binding.phoneLayout.parent, binding.amountLayout, binding.confirmButton)
        // Only direct children of these two groups are looked at, and any view not in `own`
        // becomes GONE.
        listOf(binding.root, binding.amountLayout.parent as ViewGroup).forEach { group ->
            group.children.filterNot { it in own }.forEach { it.visibility = View.GONE }
        }
        setSupportActionBar(binding.toolbarHolder.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.confirmButton.setOnClickListener { validate() }
        binding.contactsButton.setOnClickListener { onContactsButtonClick() }
        val preferences = SmartApp.preferences
        // The value is null when preferences are unavailable or the key is missing.
        // `setText(null)` then leaves the field empty.
        val defaultPhoneNumber = if (preferences != null && preferences.contains("PHONE_NUMBER_KEY"))
            preferences.getString("PHONE_NUMBER_KEY", null) else null
        binding.phoneInput.setText(defaultPhoneNumber)
    }

    private fun validate() {
        val phoneNumber = binding.phoneInput.text.toString()
        val amount = binding.amountInput.text.toString()
        // This is the minimum accepted amount, which also appears in the error text.
        val noteAmount = 50
        // The checks run in order, number, then empty amount, then minimum, and only the first
        // failing one sets an error.
        if (!DateTimePhoneUtils.isAirtelNumber(phoneNumber)) {
            binding.phoneLayout.error = "Please enter valid TNM number"
        } else {
            if (amount.isEmpty()) {
                binding.amountLayout.error = "Please enter amount"
            } else {
                // For example, "49" fails with "Please enter at least K50", while "50" passes.
                if (amount.toInt() < noteAmount) {
                    binding.amountLayout.error = "Please enter at least K$noteAmount"
                } else {
                    val intent = Intent(this, ConfirmMpambaRechargeActivity::class.java)
                    // The amount is passed as the string typed, not as the parsed integer.
                    intent.putExtra("AMOUNT", amount)
                    intent.putExtra("PHONE", phoneNumber)
                    startActivity(intent)
                }
            }
        }
    }

    // Re-invoked by the permission library once the contacts permission is granted
    @AfterPermissionGranted(8003)
    private fun displayContactsFromDevice() {
        val contactsPermissions = arrayOf(
            android.Manifest.permission.READ_CONTACTS
        )
        // With permission, the picker opens at once. Without it, the request shows the rationale,
        // and once it is granted the annotation runs this method again.
        if (EasyPermissions.hasPermissions(this, *contactsPermissions)) {
            Intent(Intent.ACTION_PICK).apply {
                // This restricts the picker to phone-number rows, so the returned URI has the
                // `Phone.NUMBER` column read below.
                type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                startActivityForResult(this, 8003)
            }
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.contact_permission_rationale_text),
                8003,
                *contactsPermissions
            )
        }
    }

    // Hands the result to EasyPermissions, which runs displayContactsFromDevice again once granted
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // A cancelled pick, or any other request code, is ignored.
        if (requestCode == 8003 && resultCode == RESULT_OK) {
            intent?.data?.let { contactUri ->
                CursorLoader(this, contactUri, null, null, null, null).loadInBackground()?.let { cursor ->
                    if (cursor.moveToFirst()) {
                        var phoneNumber =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        // The number is normalised through `toLocalNumber` before the same
                        // `isAirtelNumber` check that `validate` uses.
                        phoneNumber = DateTimePhoneUtils.toLocalNumber(phoneNumber)
                        if (!DateTimePhoneUtils.isAirtelNumber(phoneNumber)) {
                            showMessage(
                                "Invalid Phone Number",
                                "The contact selected is not a valid TNM phone number"
                            )
                            // The cursor is closed here because the early return skips the close
                            // below.
                            cursor.close()
                            return
                        }
                        // The field is overwritten only when the number is valid; an invalid pick
                        // leaves the previous text in place.
                        binding.phoneInput.setText(phoneNumber)
                    }
                    cursor.close()
                }
            }
        }
    }

    private fun onContactsButtonClick() {
        displayContactsFromDevice()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

}
