package mw.co.tnm.topup.tnmsmartapp

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.PersistableBundle
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.a_2
import compat.CompatActivity
import dmax.dialog.SpotsDialog

/**
 * Shared dialog and loading helpers for activities. Every dialog is built on this activity, so it
 * must still be running when one is shown.
 */
abstract class BaseActivity : CompatActivity() {

    fun showSuccessMessage(message: String) {
        val builder = MaterialDialog(this@BaseActivity)
        MaterialDialog.b(builder, message)
        builder.a()
        // "Okay" opens AuthActivity without dismissing the dialog or finishing this activity, so
        // this activity stays on the back stack.
        MaterialDialog.c(builder, "Okay", { dialog ->
            val intent = Intent(this@BaseActivity, AuthActivity::class.java)
            startActivity(intent)
        }, 1)
        builder.show()
    }

    fun showValidationMessage(message: String) {
        val builder = MaterialDialog(this@BaseActivity)
        MaterialDialog.f(builder, "Validation Error")
        MaterialDialog.b(builder, message)
        MaterialDialog.c(builder, "Okay", { dialog ->
            dialog.dismiss()
        }, 1)
        builder.show()
    }

    fun showMessage(title: String, message: String) {
        val builder = MaterialDialog(this@BaseActivity)
        MaterialDialog.f(builder, title)
        MaterialDialog.b(builder, message)
        builder.a()
        MaterialDialog.c(builder, "Okay", { dialog ->
            dialog.dismiss()
        }, 1)
        builder.show()
    }

    fun showMessage(message: String, callback: () -> Unit) {
        val builder = MaterialDialog(this@BaseActivity)
        MaterialDialog.b(builder, message)
        builder.a()
        // The dialog is dismissed before the callback runs, so the callback can safely open
        // another dialog or navigate away.
        MaterialDialog.c(builder, "Okay", { dialog ->
            dialog.dismiss()
            callback()
        }, 1)
        builder.show()
    }

    fun showMessage(message: String) {
        // Text before the first ':' becomes the title and text after it becomes the body. For
        // example, "123:Done" gives title "Phone: 123" and body "Done". Text after a second ':' is
        // dropped: "a:b:c" shows only "b". A message without ':' is shown whole with no title.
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
            MaterialDialog.f(builder, "Phone: $phoneText")
        }
        MaterialDialog.b(builder, messageText)
        builder.a()
        MaterialDialog.c(builder, "Okay", { dialog ->
            dialog.dismiss()
        }, 1)
        builder.show()
    }

    fun showActionMessageWithQuestion(onYes: () -> Unit, title: String, message: String) {
        val builder = MaterialDialog(this@BaseActivity)
        MaterialDialog.f(builder, "Delete Account")
        MaterialDialog.b(builder, message)
        MaterialDialog.d(builder, null, "Yes", { dialog ->
            onYes()
        }, 1)
        MaterialDialog.c(builder, "No", null, 5)
        builder.show()
    }

    /**
     * Returns a timer that is already started. Callers keep it so they can cancel it, for example
     * when the screen closes.
     */
    fun countDownTimer(
        phoneNumber: String,
        receiverTv: TextView,
        messageId: Int = 2131887485,
        verifyTestPhoneNumber: () -> Unit = {}
    ): CountDownTimer {
        return CountdownTimer(receiverTv, this@BaseActivity, phoneNumber, verifyTestPhoneNumber, messageId).start()
    }

    fun showNameDialogWithQuestion(callback: (String) -> Unit, message: String) {
        val builder = MaterialDialog(this@BaseActivity)
        MaterialDialog.f(builder, "Edit Account")
        MaterialDialog.b(builder, message)
        MaterialDialog.d(builder, null, "Confirm", null, 5)
        // The callback receives the typed text as a plain String.
        a_2.c(builder, "Name", 8192, { dialog, text ->
            callback(text.toString())
        }, 238)
        MaterialDialog.c(builder, "Cancel", null, 5)
        a_2.a(builder).setPadding(0, 0, 0, 0)
        builder.show()
        // This call comes after show(), unlike the other builder calls.
        a_2.b(builder).setBoxBackgroundColor(resources.getColor(android.R.color.white))
    }

    fun showMessagePositivePlusNegativeButton(message: String, onYes: () -> Unit, onNo: () -> Unit) {
        val builder = MaterialDialog(this@BaseActivity)
        MaterialDialog.b(builder, message)
        builder.a()
        // onYes and onNo each run before their dialog is dismissed.
        MaterialDialog.d(builder, null, "Yes", { dialog ->
            onYes()
            dialog.dismiss()
        }, 1)
        MaterialDialog.c(builder, "Cancel", { dialog ->
            onNo()
            dialog.dismiss()
        }, 1)
        builder.show()
    }

    fun showMessageAndLogout() {
        val builder = MaterialDialog(this@BaseActivity)
        MaterialDialog.b(builder, "PIN changed successfully")
        builder.a()
        // Dismisses the dialog and then opens AuthActivity. This activity is not finished here.
        MaterialDialog.c(builder, "Okay", { dialog ->
            dialog.dismiss()
            val intent = Intent(this@BaseActivity, AuthActivity::class.java)
            startActivity(intent)
        }, 1)
        builder.show()
    }

    /**
     * Final, so subclasses cannot override this two-argument onCreate variant. It only forwards to
     * super.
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
