package mw.co.tnm.topup.tnmsmartapp

import androidx.fragment.app.A_2
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.a_2

/**
 * Dialog helpers for fragments. Each helper silently does nothing when the fragment has no
 * context, for example when it is detached.
 */
abstract class BaseFragment : A_2() {

    fun showMessage(message: String) {
        var phoneText: String? = null
        var messageText = message
        // Same split as the activity version. "123:Done" gives title "Phone: 123" and body "Done".
        // Only the part between the first and second ':' is kept as the body.
        if (message.contains(":")) {
            phoneText = message.split(":")[0]
        }
        if (message.contains(":")) {
            messageText = message.split(":")[1]
        }
        val builder = MaterialDialog(context ?: return)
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

    fun showMessage(message: String, callback: () -> Unit) {
        val builder = MaterialDialog(context ?: return)
        MaterialDialog.b(builder, message)
        builder.a()
        // Dismisses before calling back, so the callback may show another dialog.
        MaterialDialog.c(builder, "Okay", { dialog ->
            dialog.dismiss()
            callback()
        }, 1)
        builder.show()
    }

    fun showActionMessageWithQuestion(onYes: () -> Unit, title: String, message: String) {
        val builder = MaterialDialog(context ?: return)
        MaterialDialog.f(builder, title)
        MaterialDialog.b(builder, message)
        MaterialDialog.d(builder, null, "Yes", { dialog ->
            onYes()
        }, 1)
        MaterialDialog.c(builder, "No", null, 5)
        builder.show()
    }

    /**
     * The callback receives the entered text as a String. The dialog's background color is set
     * after show(), as in the activity's name dialog.
     */
    fun showPinDialogWithQuestion(title: String, message: String, callback: (String) -> Unit) {
        val builder = MaterialDialog(context ?: return)
        MaterialDialog.f(builder, title)
        MaterialDialog.b(builder, message)
        MaterialDialog.d(builder, null, "Confirm", null, 5)
        a_2.c(builder, "PIN", 18, { dialog, text ->
            callback(text.toString())
        }, 238)
        MaterialDialog.c(builder, "Cancel", null, 5)
        a_2.a(builder).setPadding(0, 0, 0, 0)
        builder.show()
        a_2.b(builder).setBoxBackgroundColor(resources.getColor(android.R.color.white))
    }

    fun showValidationMessage(message: String) {
        val builder = MaterialDialog(context ?: return)
        MaterialDialog.f(builder, "Validation Error")
        MaterialDialog.b(builder, "Please enter correct PIN")
        MaterialDialog.c(builder, "Okay", { dialog ->
            dialog.dismiss()
        }, 1)
        builder.show()
    }

    fun showMessage(title: String, message: String) {
        val builder = MaterialDialog(context ?: return)
        MaterialDialog.f(builder, "Passavute")
        MaterialDialog.b(builder, "Bundle has been purchased successfully")
        builder.a()
        MaterialDialog.c(builder, "Okay", { dialog ->
            dialog.dismiss()
        }, 1)
        builder.show()
    }
}
