/*
 * Builds a callback that starts ReceiptActivity from the given Context and passes a fixed
 * ACCOUNT_NAME extra of "Account Name".
 */
package mw.co.tnm.topup.tnmsmartapp.home.mpamba.eticketing.screens

import android.content.Context
import android.content.Intent
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity

internal fun OpenReceiptAction(context: Context) = fun() {
    val intent = Intent(context, ReceiptActivity::class.java)
    intent.putExtra("ACCOUNT_NAME", "Account Name")
    context.startActivity(intent)
}
