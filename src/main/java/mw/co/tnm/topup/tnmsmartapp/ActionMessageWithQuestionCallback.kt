package mw.co.tnm.topup.tnmsmartapp

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Wraps an optional callback as a function of MaterialDialog. The dialog argument is ignored, and a null
 * callback does nothing.
 */
class ActionMessageWithQuestionCallback(val callback: (()->Unit)?) : (MaterialDialog) -> Unit  {
    override fun invoke(dialog: MaterialDialog) {
        callback?.invoke()
    }

}
