package mw.co.tnm.topup.tnmsmartapp.home.services

import android.content.Intent
import android.net.Uri
import android.view.View
import mw.co.tnm.topup.tnmsmartapp.R

/**
 * The contacts screen's rows (written from ContactsActivity, its only caller): index 0, 1 and 2 dial
 * the number of that row, from res/values/svc.xml's contacts_numbers.
 */
class ContactsClickListener(private val activity: ContactsActivity, private val index: Int) : View.OnClickListener {
	override fun onClick(view: View?) {
		val number = activity.resources.getStringArray(R.array.contacts_numbers)[index]
		activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
	}
}
