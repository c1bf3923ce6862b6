/*
 * Signs the user in with a PIN through PinViewModel. A valid entry shows a loading dialog and is
 * sent with pin. A post event records FRESH_LOGIN in preferences and offers a Proceed dialog that
 * starts MainActivity. errorMessage and logout events close the loading dialog and pass their
 * value to showMessage. Dialogs are built as in NewPasswordActivity, with one dialog field that
 * every build call overwrites.
 */
package mw.co.tnm.topup.tnmsmartapp.auth

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.MainActivity
import mw.co.tnm.topup.tnmsmartapp.SmartApp
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityPinBinding

@AndroidEntryPoint
class PinActivity : BaseActivity() {
    val viewModel: PinViewModel by viewModels()
    var dialog: AlertDialog? = null
    lateinit var binding: ActivityPinBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.button.setOnClickListener {
            // The loading dialog and the PIN request run only when validate accepts the entry.
            if (viewModel.validate(binding.pin.text.toString())) {
                showDialog()
                viewModel.pin(binding.pin.text.toString())
            }
        }
        viewModel.post.observe(this) {
            dismissDialog()
            // Signed in: MainActivity.ensureLoggedIn lets the user in from now on
            SmartApp.preferences?.edit()?.putBoolean("FRESH_LOGIN", true)?.apply()
            build(
                "Authenication successful",
                "You will be logged in to your account",
                "Proceed",
                {
                    // This activity is not finished, so it stays on the back stack below
                    // MainActivity.
                    Intent(this, MainActivity::class.java).also {
                        startActivity(it)
                    }
                }, left = false
            )
        }
        // A refused PIN or a 401: the loading dialog goes and the message shows
        viewModel.errorMessage.observe(this) {
            dismissDialog()
            showMessage(it.toString())
        }
        viewModel.logout.observe(this) {
            dismissDialog()
            showMessage(it)
        }
    }

    private fun build(
        title: String, message: String,
        positiveText: String = "Okay",
        positiveAction: (() -> Unit) = { dialog?.dismiss() },
        left: Boolean = true
    ): AlertDialog {
        // With left true, as the loading dialog uses, a Cancel button is added next to the
        // positive one.
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder
            .setMessage(message)
            .setTitle(title)
        if (left) {
            dialogBuilder
                .setNegativeButton("Cancel") { _, _ ->
                    dialogBuilder.setCancelable(true)
                }

        }
        dialogBuilder.setPositiveButton(positiveText) { _, _ ->
            positiveAction.invoke()

        }

        dialog = dialogBuilder.create()
        dialog?.show()
        // The cast holds because dialog was just assigned from create().
        return dialog as AlertDialog
    }


    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun showDialog() {
        // The loading dialog keeps build's defaults: a Cancel button and an Okay button that
        // dismisses it.
        build("Loading", "Please wait...")
    }
}
