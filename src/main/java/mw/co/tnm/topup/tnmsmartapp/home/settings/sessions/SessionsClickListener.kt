/*
 * Shared click handler for the sessions screens. The type that target must have depends on kind,
 * and a wrong pairing fails at the cast with ClassCastException. Kind 1 builds a confirmation
 * bottom sheet: its confirm button is wired to LogoutAllClickListener, and its cancel button
 * reuses this class with kind 2 to close the sheet.
 */
package mw.co.tnm.topup.tnmsmartapp.home.settings.sessions

import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import mw.co.tnm.topup.tnmsmartapp.BaseActivity
import mw.co.tnm.topup.tnmsmartapp.R

// kind 0: resend the OTP, 1: ask before logging out of all sessions, otherwise: dismiss the given dialog
class SessionsClickListener(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val target = target as ConfirmSessionLogoutActivity
                target.progressDialog = BaseActivity.showLoadingDialog(target, "Resending otp")
                val viewModel = target.sessionsViewModel
                // transactionId must already be set when this is clicked, because the !! throws
                // NullPointerException on null.
                viewModel.resendOtp(target.transactionId!!)
            }
            1 -> {
                val target = target as SessionsActivity
                val layoutInflater = LayoutInflater.from(target.binding.root.context)
                // Inflating with the root as parent but attachToRoot false gives the layout its
                // parameters without adding it to the activity's view hierarchy.
                val view = layoutInflater.inflate(R.layout.dialog_confirm, target.binding.root, false)
                val dialog = BottomSheetDialog(target.binding.root.context)
                dialog.setContentView(view)
                val message = dialog.findViewById<TextView>(R.id.message)
                message?.text = target.getString(R.string.are_you_sure_logout_all)
                val confirm = dialog.findViewById<RelativeLayout>(R.id.confirm_button)
                val cancel = dialog.findViewById<RelativeLayout>(R.id.cancel_button)
                confirm?.setOnClickListener(LogoutAllClickListener(dialog, target))
                cancel?.setOnClickListener(SessionsClickListener(2, dialog))
                dialog.show()
            }
            else -> {
                val target = target as BottomSheetDialog
                target.dismiss()
            }
        }
    }
}
