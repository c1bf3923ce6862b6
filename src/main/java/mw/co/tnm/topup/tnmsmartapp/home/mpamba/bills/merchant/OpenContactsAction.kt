/*
 * Opens the contact picker with no input; the picked contact's Uri, or null, goes to the
 * launcher's callback.
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher

class OpenContactsAction(private val contactsLauncher: ManagedActivityResultLauncher<Void?, Uri?>) :
    () -> Unit {
    override fun invoke() {
        contactsLauncher.launch(null)
    }
}
