/*
 * Lets the user fill a phone field and a code field: the phone comes from saved preferences or a
 * picked contact, and the code comes from a result returned under request code 9003. The
 * activity-scoped view model's topUp and errorMessage values are observed through TaggedObserver
 * and TrackNameFormatter. Picking a contact needs READ_CONTACTS, which is requested through
 * EasyPermissions; its result is passed back via onRequestPermissionsResult and, on grant, runs
 * the picker method again. The chosen contact arrives in onActivityResult, which converts its
 * number and keeps it only if DateTimePhoneUtils accepts it.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.topup

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.loader.content.CursorLoader
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.databinding.DebitCardBinding
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.TrackNameFormatter
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.MultiCallback as TaggedObserver
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

/**
 * Hilt injection is what lets the viewModels() delegate below supply TopUpViewModel with its
 * dependencies.
 */
@AndroidEntryPoint
class TopUpActivity : BaseActivity() {

    lateinit var binding: DebitCardBinding

    var dialog: AlertDialog? = null

    /**
     * Created lazily on first access and kept across configuration changes of this activity.
     */
    val viewModel: TopUpViewModel by viewModels()

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)

        binding =
            DebitCardBinding.inflate(layoutInflater)
                .apply {


                    setContentView(root)
                    showOnly(toolbar.root, phoneLayout, contactIcon, voucherLayout, scanButton, button)

                    setSupportActionBar(toolbar.root)
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    supportActionBar?.setTitle(R.string.top_up)

                    // Each clickable view gets its own TopUpClickListener, told apart only by the
                    // integer passed along with the activity.
                    button.setOnClickListener(TopUpClickListener(this@TopUpActivity, INITIAL_CODE))
                    contactIcon.setOnClickListener(TopUpClickListener(this@TopUpActivity, 1))
                    scanButton.setOnClickListener(TopUpClickListener(this@TopUpActivity, 2))

                    viewModel.topUp.observe(
                        this@TopUpActivity,
                        TaggedObserver(
                            4,
                            this@TopUpActivity
                        )
                    )

                    viewModel.errorMessage.observe(
                        this@TopUpActivity,
                        TrackNameFormatter(
                            8,
                            this@TopUpActivity
                        )
                    )

                    // If preferences are null or lack PHONE_NUMBER_KEY, the field is given null
                    // and shows no text.
                    phoneText.setText(
                        SmartApp.preferences?.let {
                            if (it.contains("PHONE_NUMBER_KEY")) it.getString("PHONE_NUMBER_KEY", null) else null
                        }
                    )
                }
    }

    /**
     * EasyPermissions calls this method again on its own once every permission requested under
     * 8003 is granted, so the picker opens without a second tap.
     */
    @AfterPermissionGranted(8003)
    private fun displayContactsFromDevice() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            val intent = Intent(Intent.ACTION_PICK).apply {
                // This MIME type limits the picker to phone entries, so the returned URI points at
                // a single phone row that has a NUMBER column.
                type = "vnd.android.cursor.dir/phone_v2"
            }
            // 8003 doubles as the activity request code, and onActivityResult matches on it.
            startActivityForResult(intent, 8003)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.camera_and_location_rationale),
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


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 9003) {
            super.onActivityResult(requestCode, resultCode, data)

            data?.let {
                // For example, an extra of "12 34 56" is written as "123456"; a missing extra sets
                // null, and a null data intent changes nothing.
                binding.codeText.setText(it.getStringExtra("String")?.replace(" ", ""))
            }
        } else {
            // Cancelled picks and other request codes fall through with no effect.
            if (requestCode == 8003 && resultCode == RESULT_OK)
                data?.data?.let { uri ->

                    // Get the cursor
                    val query = CursorLoader(this, uri, null, null, null, null)

                    // loadInBackground is called directly, so the query runs on the calling
                    // thread; a null cursor skips everything.
                    query.loadInBackground()?.let {
                        if (it.moveToFirst()) {
                            // Retrieve the phone number from the NUMBER column
                            val column: Int = it.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                            val num = it.getString(column)

                            // The number is converted by toLocalNumber first, and that converted
                            // form is what gets checked and shown.
                            val number = DateTimePhoneUtils.toLocalNumber(num)

                            // Only numbers accepted by isAirtelNumber reach phoneText; any other
                            // pick leaves the field unchanged and shows a message.
                            if (DateTimePhoneUtils.isAirtelNumber(number)) {
                                binding.phoneText.setText(number)
                            } else {
                                this.showMessage(
                                    title = "Invalid Phone Number",
                                    message = "The contact selected is not a valid TNM phone number"
                                )
                            }


                        }
                        // Closed whether or not the cursor had a row.
                        it.close()
                    }
                }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    //<editor-fold desc="Initial Start">
    companion object {
        private const val INITIAL_CODE: Int = 0

        /**
         * Gives code outside the class a way to run the private picker method on a given
         * TopUpActivity.
         */
        fun requestContacts(activity: TopUpActivity) = activity.displayContactsFromDevice()
    }
    //</editor-fold>
}
