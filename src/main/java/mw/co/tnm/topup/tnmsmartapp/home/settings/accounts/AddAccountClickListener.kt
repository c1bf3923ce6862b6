package mw.co.tnm.topup.tnmsmartapp.home.settings.accounts

import android.content.Intent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Declared nowhere in the first commit; written from AccountsClickListener kind 2. Each row of
 * the add-account sheet closes the sheet and opens its form: type 0 an associated account, any
 * other type a phone number.
 */
class AddAccountClickListener(
    private val dialog: BottomSheetDialog,
    private val activity: AccountsActivity,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.dismiss()
        val screen = if (type == 0) AddAssAccountActivity::class.java else AddPhoneNumberActivity::class.java
        activity.startActivity(Intent(activity, screen))
    }
}
