package mw.co.tnm.topup.tnmsmartapp.helpers

import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Reads the row a contacts picker returned. The caller moves the cursor and closes it.
 */
class ContactQuery(private val context: Context, private val uri: Uri) {

    fun loadInBackground(): Cursor? = context.contentResolver.query(uri, null, null, null, null)
}
