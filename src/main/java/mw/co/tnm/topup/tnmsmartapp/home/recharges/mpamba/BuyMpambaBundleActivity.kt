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
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import com.google.android.gms.internal.mlkit_vision_barcode.c0_2
import com.google.android.gms.internal.mlkit_vision_barcode.z5_2
import com.google.android.gms.internal.mlkit_vision_common.t_2
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputLayout
import contacts.ContactQuery
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.TrackNameFormatter
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.BundlesViewModel
import pub.devrel.easypermissions.AfterPermissionGranted

@AndroidEntryPoint
class BuyMpambaBundleActivity : BaseActivity() {
    var alertDialog: AlertDialog? = null
    private val viewModel:BundlesViewModel by viewModels()
    lateinit var binding: z5_2

    /**
     * EasyPermissions calls this again once READ_CONTACTS is granted for REQUEST_CONTACT, so the
     * picker opens without a second tap.
     */
    @AfterPermissionGranted(REQUEST_CONTACT)
    private fun displayContactsFromDevice(){
        if(t_2.a(this, READ_CONTACTS)){
            val pickContactIntent = Intent(Intent.ACTION_PICK)
            pickContactIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(pickContactIntent, REQUEST_CONTACT)
        }else{
            t_2.b(this, getString(R.string.request_permission_contacts), REQUEST_CONTACT, READ_CONTACTS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(2131558445, null, false)
        // Looks up each required view of the layout, failing on the first one missing
        val missingView = { id: Int ->
            NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        }
        val bundleButton = c0_2.a(root, 2131361914) as Button? ?: throw missingView(2131361914)
        val buyButton = c0_2.a(root, 2131361915) as Button? ?: throw missingView(2131361915)
        c0_2.a(root, 2131361971) as MaterialCardView? ?: throw missingView(2131361971)
        val phoneInput = c0_2.a(root, 2131362086) as EditText? ?: throw missingView(2131362086)
        val secondInput = c0_2.a(root, 2131362087) as EditText? ?: throw missingView(2131362087)
        val contactsButton = c0_2.a(root, 2131362211) as ImageView? ?: throw missingView(2131362211)
        val phoneInputLayout = c0_2.a(root, 2131362261) as TextInputLayout? ?: throw missingView(2131362261)
        val secondInputLayout = c0_2.a(root, 2131362262) as TextInputLayout? ?: throw missingView(2131362262)
        val toolbar = c0_2.a(root, 2131362741) ?: throw missingView(2131362741)
        val toolbarHolder = MultiCallback(27, toolbar as Toolbar)
        val detailsText = c0_2.a(root, 2131362766) as TextView? ?: throw missingView(2131362766)
        val nameText = c0_2.a(root, 2131362767) as TextView? ?: throw missingView(2131362767)
        val priceText = c0_2.a(root, 2131362768) as TextView? ?: throw missingView(2131362768)
        binding = z5_2(root as LinearLayout, bundleButton, buyButton, phoneInput, secondInput,
            contactsButton, phoneInputLayout, secondInputLayout, toolbarHolder, detailsText, nameText, priceText)
        setContentView(root)
        setSupportActionBar((binding.g as MultiCallback).target as Toolbar)
        this.supportActionBar?.m(true)
        this.supportActionBar?.p()
        this.supportActionBar?.r(getString(R.string.buy_bundle))

        (binding.b as Button).setOnClickListener(BuyBundleClickListener(this, 0))
        (binding.e as ImageView).setOnClickListener(BuyBundleClickListener(this, 1))
        // The phone field is prefilled only when a number was saved under PHONE_NUMBER_KEY.
        // Otherwise it gets null and stays empty.
        val phone = SmartApp.preferences?.let {
            if(it.contains(PHONE_NUMBER_KEY)) it.getString(PHONE_NUMBER_KEY, null) else null
        }
        (binding.c as EditText).setText(phone)
        // A missing ON_GIFTING extra falls back to 0, which locks the phone field and hides the
        // contacts button. A null intent yields null rather than 0, so the field stays editable.
        with((intent?.getIntExtra(ON_GIFTING, DEFAULT_REQUEST_CODE))) {
            if (this==0){
                (binding.c as EditText).isEnabled = false
                (binding.e as ImageView).visibility = View.GONE
            }else{
                (binding.c as EditText).isEnabled = true
                (binding.e as ImageView).visibility = View.VISIBLE
            }
        }

        (binding.h as TextView).text = intent?.getStringExtra(BUNDLE_DETAILS)
        (binding.i as TextView).text = intent?.getStringExtra(BUNDLE_NAME)
        (binding.j as TextView).text = intent?.getStringExtra(BUNDLE_PRICE)
        (binding.a as Button).backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(intent?.getStringExtra(BUNDLE_COLOR)))

        viewModel.bundleActivity.observe(this, TrackNameFormatter(6, this))

        viewModel.errorMessage.observe(this, MultiCallback(10, this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow acts as back. Any other item goes to the default handling.
        return if (item.itemId == android.R.id.home) {
                onBackPressed()
                true
            } else super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results for REQUEST_CONTACT that came back OK are handled. A cancelled pick
        // leaves the phone field as it was.
        if (requestCode == REQUEST_CONTACT && resultCode == RESULT_OK) {
            data?.data?.let { contactUri ->
                val result = ContactQuery(this, contactUri)
                    .load()
                // A null or empty cursor leaves the field unchanged.
                if (result?.moveToFirst() == true){
                    var phoneNumber = result.getString(
                        result.getColumnIndex(
                            ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // The number is converted to local form first, so the check and the field both
                    // see the same format.
                    phoneNumber = DateTimePhoneUtils.toLocalNumber(phoneNumber)
                    if(!DateTimePhoneUtils.isAirtelNumber(phoneNumber)) {
                        // Closed here because the early return below skips the close at the end.
                        result.close()
                        showTitledMessage("Invalid Phone Number",
                            "The contact selected is not a valid Acme phone number")
                        return
                    }
                    (binding.c as EditText).setText(phoneNumber)
                }
                // Closes the cursor on every path that doesn't return early, including an empty
                // result.
                result?.close()
            }
        }
    }
    companion object{
        /**
         * This is the fallback for a missing ON_GIFTING extra. Being 0, it selects the
         * locked-field layout.
         */
        private const val DEFAULT_REQUEST_CODE = 0
        /**
         * The same code serves both the permission request and the picker, so onActivityResult and
         * the permission callback both match on it.
         */
        private const val REQUEST_CONTACT = 8003
        private const val PHONE_NUMBER_KEY = "PHONE_NUMBER_KEY"
        private const val ON_GIFTING = "ON_GIFTING"
        private const val BUNDLE_DETAILS = "BUNDLE_DETAILS"
        private const val BUNDLE_NAME = "BUNDLE_NAME"
        private const val BUNDLE_PRICE = "BUNDLE_PRICE"
        private const val BUNDLE_COLOR = "BUNDLE_COLOR"

        @JvmStatic
        fun openContacts(activity: BuyMpambaBundleActivity) {
            activity.displayContactsFromDevice()
        }
    }
}
