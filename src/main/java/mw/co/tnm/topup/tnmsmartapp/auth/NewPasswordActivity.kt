/*
 * Lets the user enter and confirm a new PIN through PinViewModel. The button runs
 * validateChangePin on the two fields. Only when that returns true does it show a loading dialog
 * and call newPin. A post event replaces the dialog with a confirmation whose Login button
 * finishes the activity, and an errorMessage event replaces it with an error dialog. build,
 * showDialog and dismissDialog share the single dialog field.
 */
package mw.co.tnm.topup.tnmsmartapp.auth

import android.app.AlertDialog
import android.os.Bundle
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.databinding.ActivityNewPasswordBinding

@AndroidEntryPoint
class NewPasswordActivity : BaseActivity() {
    val viewModel: PinViewModel by viewModels()
    /**
     * Holds only the most recently built dialog, so dismissDialog closes that one and no earlier
     * one.
     */
    var dialog: AlertDialog? = null
    lateinit var binding: ActivityNewPasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNewPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.button.setOnClickListener {
            if (viewModel.validateChangePin(
                    binding.newPassword.text.toString(),
                    binding.confirmPassword.text.toString()
                )
            ) {
                showDialog()
                viewModel.newPin()
            }
        }
        viewModel.post.observe(this) {
            dismissDialog()
            build(
                "Pin Changed",
                "Your Pin has beeen changed successfully",
                "Login",
                { finish() }, left = false
            )
        }
        viewModel.errorMessage.observe(this) {
            dismissDialog()
            // A null message is shown as an empty dialog body.
            build("Error", it.orEmpty())
        }
    }


    private fun build(
        title: String, message: String,
        positiveText: String = "Okay",
        positiveAction: (() -> Unit) = { dialog?.dismiss() },
        left: Boolean = true
    ): AlertDialog {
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

        // It is stored before show so that the next dismissDialog reaches it. The default positive
        // action also dismisses it through this field.
        dialog = dialogBuilder.create()
        dialog?.show()
        return dialog as AlertDialog
    }


    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun showDialog() {
        build("Loading", "Please wait...")
    }
}
