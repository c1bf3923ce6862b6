package mw.co.tnm.topup.tnmsmartapp.adapters.bundle_sharing

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract.PhoneLookup
import android.widget.RelativeLayout
import android.widget.TextView

/** The name the phone's contacts give a number, if any (none without the contacts permission). */
class ContactLookup(private val context: Context, private val msisdn: String) {
	fun displayName(): String? = try {
		context.contentResolver.query(Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(msisdn)),
			arrayOf(PhoneLookup.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
	} catch (e: SecurityException) {
		null
	}
}

/** The beneficiary header row's views (layout bundle_sharing_header): the root, the name and the number. */
class AssAccountItemBinding(@JvmField val root: RelativeLayout, @JvmField val name: TextView, @JvmField val msisdn: TextView)
