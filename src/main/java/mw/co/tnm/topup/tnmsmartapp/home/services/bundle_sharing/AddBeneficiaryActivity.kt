/*
 * Lets the user add a bundle-sharing beneficiary. The beneficiary is a phone number, typed in or
 * picked from the device contacts, with an optional shareable bundle and an amount in a chosen
 * unit. Bundles come from MainActivity.bundles when that is set, otherwise from
 * viewModel.getBundles(). populateBundles turns them into bundleSpinner rows with a parallel
 * ocsCodes list, so a row position picks its code. The Add button validates the fields, shows
 * progressDialog and calls viewModel.addBeneficiary, and errorMessage emissions dismiss that
 * dialog and show the error. Contact picking asks for READ_CONTACTS, then starts a picker whose
 * result onActivityResult normalises into phoneInput.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services.bundle_sharing

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.ContactsContract
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import pub.devrel.easypermissions.EasyPermissions
import dagger.hilt.android.AndroidEntryPoint
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.commoncomponents.filledButton
import mw.co.tnm.topup.tnmsmartapp.data.models.balances.Bundle
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityAddBeneficiaryBinding
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import mw.co.tnm.topup.tnmsmartapp.helpers.TNMConstants
import mw.co.tnm.topup.tnmsmartapp.theme.primary
import mw.co.tnm.topup.tnmsmartapp.helpers.ContactQuery
import pub.devrel.easypermissions.AfterPermissionGranted
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@AndroidEntryPoint
class AddBeneficiaryActivity : BaseActivity() {
    /**
     * Set in onCreate before any other member reads it. The companion helpers also reach the views
     * through it, so they must run only after onCreate.
     */
    lateinit var binding: ActivityAddBeneficiaryBinding
    private val viewModel: BundleSharingVM by viewModels()
    /**
     * One dialog slot shared by fetchBundles and the Add button. Whichever set it last is the one
     * errorMessage dismisses and onResume checks.
     */
    var progressDialog: AlertDialog? = null
    var ownNumber = ""
    /**
     * Runs parallel to the bundleSpinner rows: index 0 is "" for the "All Bundles" row, and each
     * later index holds the ocsCode of the shareable bundle on that row.
     */
    val ocsCodes = ArrayList<String>()
    /**
     * Starts with DEFAULT_VALUE in slot 0, matching the "All Bundles" row; populateBundles appends
     * the categoryId of each shareable bundle.
     */
    val categoryIds = arrayListOf<Int?>( DEFAULT_VALUE )

    companion object {
        private const val DEFAULT_VALUE = 0

        // Maps the expirySpinner position to minutes from now: 0 to 30, 1 to 60, 2 to 120, 3 to
        // 1440, 4 to 10080, 5 to 43800, 6 to 525600, and any other position to 0. When
        // isSelectedItem reports "Unlimited" the result is an empty string. Otherwise it is the
        // current time plus those minutes, formatted yyyy-MM-dd HH:mm:ss in the default locale;
        // for example, position 1 at 09:15 gives 10:15 the same day.
        @JvmStatic
        fun computeExpiryDate(context: AddBeneficiaryActivity): String {
            var expiresIn = 0
            if (context.binding.expirySpinner.selectedItemPosition == DEFAULT_VALUE) {
                expiresIn = 30
            }
            if (context.binding.expirySpinner.selectedItemPosition == 1) {
                expiresIn = 60
            }
            if (context.binding.expirySpinner.selectedItemPosition == 2) {
                expiresIn = 120
            }
            if (context.binding.expirySpinner.selectedItemPosition == 3) {
                expiresIn = 1440
            }
            if (context.binding.expirySpinner.selectedItemPosition == 4) {
                expiresIn = 10080
            }
            if (context.binding.expirySpinner.selectedItemPosition == 5) {
                expiresIn = 43800
            }
            if (context.binding.expirySpinner.selectedItemPosition == 6) {
                expiresIn = 525600
            }
            var expDate = ""
            if (isSelectedItem(context.binding.expirySpinner, "Unlimited")
            ) {
                expDate = ""
            } else {
                val cal: Calendar = Calendar.getInstance()
                // Calendar.add rolls over days, months and years, so adding 1440 minutes at 23:00
                // lands at 23:00 the next day.
                cal.add(Calendar.MINUTE, expiresIn)
                val sdf = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss",
                    Locale.getDefault()
                )
                expDate = sdf.format(cal.getTime())
            }
            return expDate
        }

        // Makes unitContainer visible and fills unitSpinner with the given items, using the
        // platform's simple spinner layouts.
        @JvmStatic
        fun populateSpinner(context: AddBeneficiaryActivity, items: ArrayList<String?>) {
            context.binding.unitContainer.visibility = View.VISIBLE
            val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            context.binding.unitSpinner.adapter = adapter
        }
    }

    /**
     * Opens the phone-number picker when READ_CONTACTS is held, otherwise asks for it. The request
     * code 8003 is shared by the annotation, the permission request, startActivityForResult and
     * the check in onActivityResult, so all four must stay equal.
     */
    @AfterPermissionGranted(8003)
    private fun displayContactsFromDevice() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.READ_CONTACTS
            )
        ) {
            val intent = Intent(Intent.ACTION_PICK)
            // Limiting the picker to phone-number rows makes the returned Uri point at a single
            // number rather than a whole contact.
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(intent, 8003)
        } else {
            EasyPermissions.requestPermissions(
                this,
                this.getString(R.string.contact_permission_message),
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

    /**
     * Converts amountInput to one number for addBeneficiary, chosen by the unitSpinner text. MB,
     * Min and Amount are passed as typed, GB is multiplied by 1024, Hrs by 60, and Unlimited gives
     * 0. For example, 2 with GB gives 2048 and 3 with Hrs gives 180, while any other unit leaves
     * 0. For the non-Unlimited units the text must parse as an Int, since toInt() throws
     * otherwise.
     */
    fun getAmountInMb(): Int {
        var amountInMb = 0
        if (isSelectedItem(
                binding.unitSpinner,
                "MB"
            ) ||
            isSelectedItem(
                binding.unitSpinner,
                "Min"
            ) ||
            isSelectedItem(
                binding.unitSpinner,
                "Amount"
            )
        ) {
            amountInMb = binding.amountInput.text.toString().toInt()
        }
        if (isSelectedItem(
                binding.unitSpinner,
                "GB"
            )
        ) {
            amountInMb = binding.amountInput.text.toString().toInt() * 1024
        }
        if (isSelectedItem(
                binding.unitSpinner,
                "Hrs"
            )
        ) {
            amountInMb = binding.amountInput.text.toString().toInt() * 60
        }
        if (isSelectedItem(
                binding.unitSpinner,
                "Unlimited"
            )
        ) {
            amountInMb = 0
        }
        return amountInMb
    }

    fun fetchBundles() {
        // The dialog is shown before the request so that onResume can see a fetch is under way and
        // not start another.
        progressDialog = SpotsDialog.Builder().setContext(this).setMessage("Getting bundles...").build()
        progressDialog!!.show()
        viewModel.getBundles()
    }

    /**
     * Builds the bundleSpinner rows: "All Bundles" first, then the name of each shareable bundle
     * in list order, with ocsCodes and categoryIds appended in step. Non-shareable bundles get no
     * row. For example, [A shareable, B not, C shareable] gives rows All Bundles, A, C and codes
     * "", A's code, C's code. usages must be non-null, since the !! throws otherwise; an empty
     * list leaves only the "All Bundles" row.
     */
    fun populateBundles(usages: List<Bundle>?) {
        // Populate list of bundles
        val items = ArrayList<String>()
        items.add(0, "All Bundles")
        // Each fetch rebuilds the list (onCreate and onResume both fetch), so the codes start afresh.
        ocsCodes.clear()
        ocsCodes.add(0, "")
        for (i in usages?.indices!!) {
            if (usages[i].shareable) {
                items.add(usages[i].name)
                ocsCodes.add(usages[i].ocsCode)
                val categoryId: Int? = usages[i].categoryId
                categoryIds.add(categoryId)
            }
        }
        Log.i("CBSCODES", ocsCodes.toString())
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, items)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.bundleSpinner.adapter = adapter
    }

    /**
     * Acts only on the contact picker result (code 8003, RESULT_OK, non-null data). A cancelled
     * pick or a missing Uri leaves phoneInput unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 8003 && resultCode == RESULT_OK && data != null) {
            val contactUri: Uri? = data.getData()
            if (contactUri == null) {
                return
            }
            val contactQuery = ContactQuery(this, contactUri)
            val c: Cursor? = contactQuery.loadInBackground()
            if (c != null && c.moveToFirst()) {
                // "data1" is the column that ContactsContract's Phone.NUMBER names, so this reads
                // the number as stored, possibly with spaces, dashes or a country code.
                val number = c.getString(c.getColumnIndex("data1"))
                var simpleNumber = number.replace("\\D+".toRegex(), "")
                // Keep at most the last 9 digits of the number
                simpleNumber = simpleNumber.takeLast(9)
                // A worked trace: "+12 345 678 9012" is stripped to 123456789012, cut to
                // 456789012, then becomes 0456789012.
                simpleNumber = "0$simpleNumber"
                // A number failing the same isAirtelNumber check that the Add button applies is
                // rejected here. The cursor is closed before the early return because the close
                // below is skipped.
                if (!DateTimePhoneUtils.isAirtelNumber(simpleNumber)) {
                    showMessage(
                        "Wrong Phone Number",
                        "The contact selected is not a valid TNM phone number"
                    )
                    c.close()
                    return
                }
                binding.phoneInput.setText(simpleNumber)
            }
            // Closes the cursor on the normal path, including when it had no rows.
            c?.close()
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before anything below, because populateBundles and every
        // listener reach the views through it.
        binding = ActivityAddBeneficiaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar must become the action bar before supportActionBar is read; the Up arrow
        // enabled here is handled in onOptionsItemSelected.
        setSupportActionBar(binding.toolbarInclude.toolbar)
        val ab = supportActionBar
        ab?.show()
        ab?.setDisplayHomeAsUpEnabled(true)

        // A bundle list cached on MainActivity is used directly, and a fetch starts only when it
        // is null.
        if (MainActivity.bundles == null) {
            fetchBundles()
        } else {
            populateBundles(MainActivity.bundles)
        }

        // Each balances emission rebuilds the bundle spinner from MainActivity.bundles.
        viewModel.balances.observe(this, BeneficiaryObserver(this, 0))

        binding.composeView.setContent {
            // Validation runs in order: empty phone, then phone format, then bundle choice. Row 0
            // ("All Bundles") sends amount 0 and an empty code. An Unlimited unit skips the amount
            // check, and any other unit needs a non-empty amount. Each accepted path shows
            // progressDialog before calling addBeneficiary, so errorMessage can dismiss it.
            filledButton(Modifier.fillMaxWidth(), text = "Add", color = primary, onClick = {
                val phone = binding.phoneInput.text.toString()
                val amount = binding.amountInput.text.toString()
                if (phone.isEmpty()) {
                    binding.phoneLayout.error = "Please enter phone number"
                } else if (!DateTimePhoneUtils.isAirtelNumber(phone)) {
                    binding.phoneLayout.error = "Please enter valid TNM phone number"
                } else {
                    if (binding.bundleSpinner.selectedItemPosition == 0) {
                        progressDialog = SpotsDialog.Builder().setContext(this).setMessage("Adding beneficiary...")
                            .build()
                        progressDialog?.show()
                        viewModel.addBeneficiary(
                            0, phone, "",
                            ownNumber
                        )
                    } else {
                        if (isSelectedItem(
                                binding.unitSpinner,
                                "Unlimited"
                            )
                        ) {
                            progressDialog = SpotsDialog.Builder().setContext(this)
                                .setMessage("Adding beneficiary...")
                                .build()
                            progressDialog?.show()
                            // ocsCodes is indexed by the spinner row, which works because both
                            // lists put "All Bundles" at 0. With the Unlimited unit getAmountInMb
                            // returns 0.
                            viewModel.addBeneficiary(
                                getAmountInMb(),
                                phone,
                                ocsCodes[binding.bundleSpinner.selectedItemPosition],
                                ownNumber
                            )
                        } else {
                            if (amount.isEmpty()) {
                                binding.amountLayout.error = "Please enter amount"
                            } else {
                                progressDialog =
                                    SpotsDialog.Builder().setContext(this).setMessage("Adding beneficiary...")
                                        .build()
                                progressDialog?.show()
                                // The typed value is converted by getAmountInMb, so 5 with GB is
                                // sent as 5120.
                                viewModel.addBeneficiary(
                                    getAmountInMb(), phone,
                                    ocsCodes[binding.bundleSpinner.selectedItemPosition],
                                    ownNumber
                                )
                            }
                        }
                    }
                }
            })
        }

        binding.contactsButton.setOnClickListener {
            displayContactsFromDevice()
        }


        viewModel.addBeneficiaries.observe(this, BeneficiaryObserver(this, 1))
        // Each error message first closes the progress dialog if it is showing, then shows the
        // message under TNMConstants.ERROR_TITLE.
        viewModel.errorMessage.observe(this) { message: String ->
            if (progressDialog != null && progressDialog!!.isShowing) progressDialog!!.dismiss()
            showMessage(TNMConstants.ERROR_TITLE, message)
        }
        binding.unitSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Rows 0 and 1 fix the amount at 0 and lock the field. Every other row also resets
                // it to 0 but lets the user edit it, so any unit change discards a typed amount.
                if (position == 0 || position == 1) {
                    binding.amountInput.setText("0")
                    binding.amountInput.isEnabled = false
                } else {
                    binding.amountInput.setText("0")
                    binding.amountInput.isEnabled = true
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.expirySpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        binding.bundleSpinner.onItemSelectedListener = object : OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Choosing a bundle clears the amount, so the Add button's empty-amount check
                // applies again until a new value is entered. The list label is also shown.
                binding.amountInput.text = null
                binding.listLabel.isVisible = true
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                TODO("Not yet implemented")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to the screen retries the fetch while no usages are cached.
        // A fetch whose dialog still shows (the one onCreate started) is not started twice.
        if (progressDialog?.isShowing == true) return
        if (MainActivity.bundles == null) fetchBundles()
    }

    /**
     * The Up arrow enabled in onCreate arrives as android.R.id.home and is treated as Back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
