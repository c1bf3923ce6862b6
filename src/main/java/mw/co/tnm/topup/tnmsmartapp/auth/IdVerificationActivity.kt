package mw.co.tnm.topup.tnmsmartapp.auth

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityIdVerificationBinding

/**
 * Asks for the ID number registered to the stored phone number and, once the number is accepted,
 * opens PinActivity.
 */
class IdVerificationActivity : BaseActivity() {
    val viewModel: VerifyDeviceViewModel by viewModels()
    var dialog: android.app.AlertDialog? = null
    lateinit var binding: ActivityIdVerificationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIdVerificationBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Null when preferences are unavailable or the key was never stored.
        val id_type = SmartApp.preferences?.let { if (it.contains("ID_TYPE")) it.getString("ID_TYPE", null) else null }
        binding.idType.text = id_type
        val phone = SmartApp.preferences?.let {
            if (it.contains("PHONE_NUMBER_KEY")) it.getString("PHONE_NUMBER_KEY", null) else null
        }
        binding.phone.text = phone
        val idPhone = SmartApp.preferences?.let {
            if (it.contains("PHONE_NUMBER_KEY")) it.getString("PHONE_NUMBER_KEY", null) else null
        }
        val idType = SmartApp.preferences?.let { if (it.contains("ID_TYPE")) it.getString("ID_TYPE", null) else null }
        // A missing phone number or ID type shows here as the literal text "null".
        val idVerMessage =
            "Your phone number $idPhone was registered with a $idType. Please enter the ID number below."
        binding.idVerMessage.text = idVerMessage
        val submitClicked = SubmitClickListener()
        binding.confirmIdNumber.setOnClickListener(submitClicked)

        // An accepted ID number posts the server's message here; errors come through errorMessage,
        // whose observer dismisses the loading dialog.
        viewModel.idVerify.observe(
            this
        ) {
            dialog?.apply {
                dismiss()
            }
            // This screen is not finished, so Back from PinActivity returns here.
            val i = Intent(this, PinActivity::class.java)
            startActivity(i)
        }

        // Every error shows the same fixed text, whatever message is posted.
        viewModel.errorMessage.observe(
            this
        ) {
            dialog?.apply {
                dismiss()
            }
            Toast.makeText(this, "Wrong ID number", Toast.LENGTH_LONG).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private inner class SubmitClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            val nrbNumber = binding.inputIdNumber.text.toString().trim()

            val loading_message = "Verification in progress"
            dialog =
                BaseActivity.showLoadingDialog(this@IdVerificationActivity, loading_message)

            // The server knows the subscriber from the session, so only the ID number is sent.
            viewModel.verifyId(nrbNumber)
        }
    }

}
