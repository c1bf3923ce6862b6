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
import com.google.android.gms.internal.mlkit_vision_common.I_2
import com.google.android.gms.internal.mlkit_vision_common.t_2
import component.GeneratedComponentManager
import databinding.PayBettingBinding
import loader.ContactQuery
import app.viewmodel.ActivityComponentManager
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R
import mw.co.tnm.topup.tnmsmartapp.helpers.DateTimePhoneUtils
import permissions.PermissionRequest

class Me2UActivity : BaseActivity(), GeneratedComponentManager<Any> {

    lateinit var binding: PayBettingBinding

    var progressDialog: AlertDialog? = null

    var injected = false

    val viewModel: Me2UViewModel by viewModels()

    @PermissionRequest(8003)
    private fun displayContactsFromDevice() {
        if (t_2.a(this, Manifest.permission.READ_CONTACTS)) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(intent, 8003)
        } else {
            t_2.b(
                this,
                getString(R.string.allow_read_contacts),
                8003, Manifest.permission.READ_CONTACTS
            )
        }
    }

    private val componentManager by lazy {
        ActivityComponentManager(this)
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    /**
     * The injector is registered in init, so it runs when the context becomes available, before
     * onCreate.
     */
    init {
        addOnContextAvailableListener(Me2uInjector(this, 3))
    }

    /**
     * viewModels() uses this wrapped factory the first time viewModel is read.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return I_2.a(
            this,
            super.getDefaultViewModelProviderFactory()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 8003 ties together the permission annotation, the permission request and
        // the picker launch. Other codes, a cancelled pick or a null result are ignored.
        if (requestCode == 8003 && resultCode == Activity.RESULT_OK && data != null) {
            val contentUri = data.data
            if (contentUri != null) {
                val query = ContactQuery(this, contentUri)
                val cursor: Cursor? = query.query()
                // Only the first row of the picked contact is read. A null or empty cursor leaves
                // the phone field unchanged.
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                    val contactNumber: String = cursor.getString(index)
                    val phone = DateTimePhoneUtils.toLocalNumber(contactNumber)
                    // The number is converted to local form before the check, so the field
                    // receives the same form that passed validation.
                    if (!DateTimePhoneUtils.isAirtelNumber(phone)) {
                        // The cursor is closed here because the early return skips the close at
                        // the end.
                        cursor.close()
                        showTitledMessage(
                            "Wrong Phone Number",
                            "The contact selected is not a valid Veltra phone number"
                        )
                        return
                    }
                    binding.phoneEditText.setText(phone)
                }
                // This covers the paths that fall through, including a cursor with no rows.
                cursor?.close()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PayBettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        //set button listeners
        binding.sendButton.setOnClickListener(Me2USendClickListener(this))
        binding.contactsImageView.setOnClickListener {
            displayContactsFromDevice()
        }

        // Both streams share one observer class. Index 0 marks the transaction stream and 1 the
        // error stream.
        viewModel.transactionLiveData.observe(this, Me2UResultObserver(this, 0))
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
