package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import android.content.Context
import android.net.Uri

class ContactPickResultHandler(
    private val event: (MerchantOption) -> Unit,
    private val context: Context
) : (Uri?) -> Unit {
    override fun invoke(result: Uri?) {
        val setContactCode = ContactCodeHandler(event)
        // A null result emits nothing.
        if (result != null) {
            val cursor = context.contentResolver.query(
                result.normalizeScheme(), null, null, null, null
            )
            if (cursor != null && cursor.moveToFirst()) {
                // "data1" holds the phone number of the picked contact
                val number = cursor.getString(cursor.getColumnIndex("data1"))
                // Strips non-digits, e.g. "+1 555 010 2030" gives "15550102030", then
                // "0550102030"; fewer than nine digits are kept whole.
                val contact = number.replace(Regex("\\D+"), "")
                // Local format: leading zero plus the last nine digits
                setContactCode("0" + contact.takeLast(9))
            }
            // Closed whether or not a row was read.
            cursor?.close()
        }
    }

}
