/*
 * Gives the app's activities their Hilt component and view-model factory, plus MaterialDialogs
 * helpers for messages, yes/no questions, a name prompt and the PIN-changed logout. It also offers
 * a verification countdown and a static loading dialog. Dialogs built with noAutoDismiss stay open
 * unless the button handler calls dismiss(); the others are closed by the library after the
 * handler. Two of the helpers open LoginActivity from their button.
 */
package mw.co.tnm.topup.tnmsmartapp

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PersistableBundle
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.callbacks.onDismiss
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.getInputLayout
import com.afollestad.materialdialogs.input.input
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dmax.dialog.SpotsDialog
import mw.co.tnm.topup.tnmsmartapp.auth.LoginActivity as AuthActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.AlertOptions
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.Type

/**
 * As a GeneratedComponentManager, the activity hands Hilt its component on request; the manager
 * behind it is created on first use.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    // What Hilt gives each @AndroidEntryPoint activity: its component from the app's graph, and
    // the view-model factory that builds the graph's view models
    private val activityComponentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = activityComponentManager.generatedComponent()

    /**
     * Wraps the platform's default factory, which Hilt's factory falls back to for view models it
     * doesn't build itself.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    fun showSuccessMessage(message: String) {
        val builder = MaterialDialog(this@BaseActivity)
        builder.message(text = message)
        builder.noAutoDismiss()
        // Okay only opens LoginActivity. With noAutoDismiss set, the tap doesn't close the dialog,
        // and this activity isn't finished.
        builder.negativeButton(text = "Okay") { dialog ->
            val intent = Intent(this@BaseActivity, AuthActivity::class.java)
            startActivity(intent)
        }
        builder.show()
    }

    fun showValidationMessage(message: String) {
        val builder = MaterialDialog(this@BaseActivity)
        builder.title(text = "Validation Error")
        builder.message(text = message)
        // Without noAutoDismiss, the library also closes the dialog after this handler.
        builder.negativeButton(text = "Okay") { dialog ->
            dialog.dismiss()
        }
        builder.show()
    }

    /** Shows this text under the type's title; closing it runs the options' onCancel. */
    fun String.alert(type: Type, options: AlertOptions.() -> Unit) {
        // options is applied to a fresh AlertOptions. onDismiss fires on any close, and Okay
        // auto-dismisses, so tapping Okay runs onCancel too.
        val settings = AlertOptions().apply(options)
        val builder = MaterialDialog(this@BaseActivity)
        builder.title(text = type.name)
        builder.message(text = this)
        builder.positiveButton(text = "Okay")
        builder.onDismiss { settings.onCancel() }
        builder.show()
    }

    fun showMessage(title: String, message: String) {
        val builder = MaterialDialog(this@BaseActivity)
        builder.title(text = title)
        builder.message(text = message)
        builder.noAutoDismiss()
        builder.negativeButton(text = "Okay") { dialog ->
            dialog.dismiss()
        }
        builder.show()
    }

    fun showMessage(message: String, callback: () -> Unit) {
        val builder = MaterialDialog(this@BaseActivity)
        builder.message(text = message)
        builder.noAutoDismiss()
        builder.negativeButton(text = "Okay") { dialog ->
            dialog.dismiss()
            callback()
        }
        builder.show()
    }

    /**
     * A colon splits the text: "265999:Done" gives the title "Phone: 265999" and the body "Done".
     * Only the first two parts are used, so "a:b:c" shows the body "b", and ":Done" gives the
     * title "Phone: " with no number.
     */
    fun showMessage(message: String) {
        var phoneText: String? = null
        var messageText = message
        if (message.contains(":")) {
            phoneText = message.split(":")[0]
        }
        if (message.contains(":")) {
            messageText = message.split(":")[1]
        }
        val builder = MaterialDialog(this@BaseActivity)
        if (phoneText != null) {
            builder.title(text = "Phone: $phoneText")
        }
        builder.message(text = messageText)
        builder.noAutoDismiss()
        builder.negativeButton(text = "Okay") { dialog ->
            dialog.dismiss()
        }
        builder.show()
    }

    fun showActionMessageWithQuestion(onYes: () -> Unit, title: String, message: String) {
        val builder = MaterialDialog(this@BaseActivity)
        builder.title(text = title)
        builder.message(text = message)
        // Yes runs onYes and the library then closes the dialog; No just closes it.
        builder.positiveButton(text = "Yes") { dialog ->
            onYes()
        }
        builder.negativeButton(text = "No")
        builder.show()
    }

    fun countDownTimer(
        phoneNumber: String,
        receiverTv: TextView,
        messageId: Int = R.string.verification_time_expired,
        verifyTestPhoneNumber: () -> Unit = {}
    ): CountDownTimer {
        // The CountdownTimer is started before it is returned, so callers get a running timer they
        // can cancel.
        return CountdownTimer(receiverTv, this@BaseActivity, phoneNumber, verifyTestPhoneNumber, messageId).start()
    }

    fun showNameDialogWithQuestion(callback: (String) -> Unit, message: String) {
        val builder = MaterialDialog(this@BaseActivity)
        builder.title(text = "Edit Account")
        builder.message(text = message)
        builder.positiveButton(text = "Confirm")
        // The callback gets the typed text only when Confirm is pressed; Cancel passes nothing
        // back.
        builder.input(hint = "Name", inputType = 8192) { dialog, text ->
            callback(text.toString())
        }
        builder.negativeButton(text = "Cancel")
        builder.getInputField().setPadding(0, 0, 0, 0)
        builder.show()
        builder.getInputLayout().setBoxBackgroundColor(resources.getColor(android.R.color.white))
    }

    fun showMessagePositivePlusNegativeButton(message: String, onYes: () -> Unit, onNo: () -> Unit) {
        val builder = MaterialDialog(this@BaseActivity)
        builder.message(text = message)
        builder.noAutoDismiss()
        // Because noAutoDismiss is set, each handler runs its callback and then closes the dialog
        // itself.
        builder.positiveButton(text = "Yes") { dialog ->
            onYes()
            dialog.dismiss()
        }
        builder.negativeButton(text = "Cancel") { dialog ->
            onNo()
            dialog.dismiss()
        }
        builder.show()
    }

    fun showMessageAndLogout() {
        val builder = MaterialDialog(this@BaseActivity)
        builder.message(text = "PIN changed successfully")
        builder.noAutoDismiss()
        // Unlike showSuccessMessage, this closes the dialog before opening the login screen.
        builder.negativeButton(text = "Okay") { dialog ->
            dialog.dismiss()
            val intent = Intent(this@BaseActivity, AuthActivity::class.java)
            startActivity(intent)
        }
        builder.show()
    }

    /**
     * Final, so subclasses can't override this persistable two-argument onCreate. It only forwards
     * to super, and the one-argument onCreate is unaffected.
     */
    final override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    companion object {
        @JvmStatic
        fun showLoadingDialog(context: Context, message: String): AlertDialog {
            val progressDialog = SpotsDialog.Builder().setContext(context).setMessage(message).build()
            progressDialog.show()
            return progressDialog
        }
    }
}
