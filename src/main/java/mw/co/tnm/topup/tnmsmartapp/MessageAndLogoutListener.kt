/*
 * Dialog callback that cancels the dialog, starts the login screen, then finishes the given
 * activity so it leaves the back stack.
 */
package mw.co.tnm.topup.tnmsmartapp

import android.content.Intent

import com.afollestad.materialdialogs.MaterialDialog

import mw.co.tnm.topup.tnmsmartapp.auth.LoginActivity

class MessageAndLogoutListener(private val activity: BaseActivity) : Function1<MaterialDialog, kotlin.Unit> {
    override fun invoke(dialog: MaterialDialog) {
        dialog.cancel()
        activity.startActivity(Intent(activity, LoginActivity::class.java))
        activity.finish()
    }

}
