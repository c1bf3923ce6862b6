/*
 * Dialog callback that runs the optional action if one was given; it does not cancel the dialog
 * itself.
 */
package mw.co.tnm.topup.tnmsmartapp

import com.afollestad.materialdialogs.MaterialDialog

class ActionMessageListener(private val callback: (() -> Unit)? = null) : Function1<MaterialDialog, kotlin.Unit> {
    override fun invoke(dialog: MaterialDialog) {

        if (callback != null) {
            callback.invoke()
        }
    }
}
