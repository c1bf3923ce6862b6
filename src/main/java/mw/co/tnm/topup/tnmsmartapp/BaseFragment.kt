/*
 * Fragment counterpart of BaseActivity's dialog helpers, with a PIN prompt and a variant taking a
 * positive-button label in place of the name prompt. Each helper takes the fragment's context and
 * returns quietly when it is null, as before attach or after detach. In that case no dialog
 * appears and no callback runs.
 */
package mw.co.tnm.topup.tnmsmartapp

import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.getInputLayout
import com.afollestad.materialdialogs.input.input

abstract class BaseFragment : Fragment() {

    fun showMessage(message: String) {
        var phoneText: String? = null
        var messageText = message
        // Same colon split as BaseActivity.showMessage: "265999:Done" becomes the title "Phone:
        // 265999" and the body "Done", and any third part is dropped.
        if (message.contains(":")) {
            phoneText = message.split(":")[0]
        }
        if (message.contains(":")) {
            messageText = message.split(":")[1]
        }
        // The split runs first; a missing context then drops the message.
        val builder = MaterialDialog(context ?: return)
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

    fun showMessage(message: String, callback: () -> Unit) {
        val builder = MaterialDialog(context ?: return)
        builder.message(text = message)
        builder.noAutoDismiss()
        builder.negativeButton(text = "Okay") { dialog ->
            dialog.dismiss()
            callback()
        }
        builder.show()
    }

    fun showActionMessageWithQuestion(onYes: () -> Unit, title: String, message: String) {
        val builder = MaterialDialog(context ?: return)
        builder.title(text = title)
        builder.message(text = message)
        // Yes runs onYes, and the library then closes the dialog.
        builder.positiveButton(text = "Yes") { dialog ->
            onYes()
        }
        builder.negativeButton(text = "No")
        builder.show()
    }

    fun showPinDialogWithQuestion(title: String, message: String, callback: (String) -> Unit) {
        val builder = MaterialDialog(context ?: return)
        builder.title(text = title)
        builder.message(text = message)
        builder.positiveButton(text = "Confirm")
        // The callback receives the typed PIN only when Confirm is pressed.
        builder.input(hint = "PIN", inputType = 18) { dialog, text ->
            callback(text.toString())
        }
        builder.negativeButton(text = "Cancel")
        builder.getInputField().setPadding(0, 0, 0, 0)
        builder.show()
        builder.getInputLayout().setBoxBackgroundColor(resources.getColor(android.R.color.white))
    }

    /**
     * Like showActionMessageWithQuestion, with a custom label for the positive button when one is given.
     */
    fun showMpambaActionDialog(title: String, message: String, positiveText: String?, positiveAction: () -> Unit) {
        val builder = MaterialDialog(context ?: return)
        builder.title(text = title)
        builder.message(text = message)
        builder.positiveButton(text = positiveText ?: "Yes") { dialog ->
            positiveAction()
        }
        builder.negativeButton(text = "No")
        builder.show()
    }

    fun showValidationMessage(message: String) {
        val builder = MaterialDialog(context ?: return)
        builder.title(text = "Validation Error")
        builder.message(text = message)
        builder.negativeButton(text = "Okay") { dialog ->
            dialog.dismiss()
        }
        builder.show()
    }

    fun showMessage(title: String, message: String) {
        val builder = MaterialDialog(context ?: return)
        builder.title(text = title)
        builder.message(text = message)
        // With noAutoDismiss set, the handler's dismiss() is what closes the dialog.
        builder.noAutoDismiss()
        builder.negativeButton(text = "Okay") { dialog ->
            dialog.dismiss()
        }
        builder.show()
    }
}
