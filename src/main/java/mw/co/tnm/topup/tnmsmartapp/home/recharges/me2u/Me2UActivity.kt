/*
 * Runs the screen that sends airtime to another number. Send clicks go to Me2USendClickListener,
 * which checks the input, shows progressDialog and calls the view model. Results and errors come
 * back through two Me2UResultObserver instances, which are told apart by index. The contacts icon
 * leads through a READ_CONTACTS request to a phone picker. Request code 8003 ties together the
 * permission callback, the picker launch and onActivityResult. Hilt is wired by hand through a
 * lazily built component manager, an injector registered at construction and a Hilt view-model
 * factory.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.me2u

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.loader.content.CursorLoader
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.databinding.PayBettingBinding
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import mw.co.tnm.topup.tnmsmartapp.databinding.showOnly

class Me2UActivity : BaseActivity(), GeneratedComponentManager<Any> {

    lateinit var binding: PayBettingBinding

    var progressDialog: AlertDialog? = null

    @JvmField var injected = false

    val viewModel: Me2UViewModel by viewModels()

    /**
     * EasyPermissions calls this again after a grant for request code 8003, so granting the
     * permission goes straight on to the picker.
     */
    @AfterPermissionGranted(8003)
    private fun displayContactsFromDevice() {
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            val intent = Intent(Intent.ACTION_PICK)
            // Limiting the picker to phone rows means the returned URI has a NUMBER column.
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(intent, 8003)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.allow_read_contacts),
                8003, Manifest.permission.READ_CONTACTS
            )
        }
    }

    // Hands the result to EasyPermissions, which runs displayContactsFromDevice again once granted
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Built on first use, once the activity exists, and reused for every later request.
     */
    private val componentManager by lazy {
        ActivityComponentManager(this)
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    init {
        // Context-available listeners run at the start of ComponentActivity.onCreate, so the
        // injector runs before any of the code in onCreate below.
        addOnContextAvailableListener(Me2uInjector(this, 3))
    }

    /**
     * Wraps the default factory so that viewModels() can build Hilt view models.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory
        )

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 8003 && resultCode == Activity.RESULT_OK && data != null) {
            val contentUri = data.data
            if (contentUri != null) {
                val query = CursorLoader(this, contentUri, null, null, null, null)
                // Called directly rather than through a LoaderManager, so the query runs on the
                // current thread.
                val cursor: Cursor? = query.loadInBackground()
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val contactNumber: String = cursor.getString(index)
                    // The number is put into local form before the network check and before it is
                    // written into the field.
                    val phone = DateTimePhoneUtils.toLocalNumber(contactNumber)
                    if (!DateTimePhoneUtils.isAirtelNumber(phone)) {
                        // Closed here because the return skips the close further down.
                        cursor.close()
                        showMessage(
                            "Wrong Phone Number",
                            "The contact selected is not a valid Veltra phone number"
                        )
                        return
                    }
                    binding.phoneEditText.setText(phone)
                }
                cursor?.close()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayBettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.showOnly(binding.toolbarLayout.root, binding.phoneInputLayout, binding.contactsImageView, binding.amountInputLayout, binding.sendButton)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //set button listeners
        binding.sendButton.setOnClickListener(Me2USendClickListener(this))
        binding.contactsImageView.setOnClickListener {
            displayContactsFromDevice()
        }

        // Both observers are bound to this activity's lifecycle, and the index tells the shared
        // observer class which source it is serving.
        viewModel.me2u.observe(this, Me2UResultObserver(this, 0))
        viewModel.errorMessage.observe(this, Me2UResultObserver(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
