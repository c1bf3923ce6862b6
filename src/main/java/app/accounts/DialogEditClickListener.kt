/*
 * Dismisses the account options sheet and hands the account's name and msisdn to an edit callback.
 * The two public constructors differ only in argument order, and that order picks the mode. Phone
 * before callback gives mode 0, which replaces a null or empty name with an empty string. Callback
 * before phone gives mode 1, which passes the name unchanged.
 */
package app.accounts

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import mw.co.tnm.topup.tnmsmartapp.data.models.accounts.PhoneNumber

class DialogEditClickListener private constructor(
    private val dialog: BottomSheetDialog,
    private val onAccountSelectedEdit: ((String?, String?) -> Unit),
    private val phone: PhoneNumber,
    private val mode: Int,
) : View.OnClickListener {
    constructor(
        dialog: BottomSheetDialog,
        onAccountSelectedEdit: ((String?, String?) -> Unit),
        phone: PhoneNumber,
    ) : this(dialog, onAccountSelectedEdit, phone, 1)
    constructor(
        dialog: BottomSheetDialog,
        phone: PhoneNumber,
        onAccountSelectedEdit: ((String?, String?) -> Unit),
    ) : this(dialog, onAccountSelectedEdit, phone, 0)
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                dialog.dismiss()
                val name = phone.name
                val value = if (name.isNullOrEmpty()) "" else name
                onAccountSelectedEdit.invoke(value, phone.msisdn)
            }
            else -> {
                dialog.dismiss()
                onAccountSelectedEdit.invoke(phone.name, phone.msisdn)
            }
        }
    }
}
