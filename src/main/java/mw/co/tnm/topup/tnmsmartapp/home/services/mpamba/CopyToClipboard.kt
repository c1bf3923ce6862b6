package mw.co.tnm.topup.tnmsmartapp.home.services.mpamba

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/**
 * Puts text on the clipboard and tells the user with message; source is the view or dialog the copy
 * was asked from (OnStatementSelected's transaction ID or its whole statement sheet).
 */
fun Context.copyToClipboard(text: String, source: Any?, message: String) {
	val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
	clipboard.setPrimaryClip(ClipData.newPlainText(source?.javaClass?.simpleName ?: "text", text))
	Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}
