package mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.material.snackbar.Snackbar
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.ConfirmPayActivity

/**
 * The receipt of a finished withdrawal. ReceiptActivity reads the payment from
 * ConfirmPayActivity.paymentData (the amount is in it) and the payee's name from ACCOUNT_NAME when
 * the payment has none.
 */
@Suppress("UNUSED_PARAMETER")
fun withdrawReceiptIntent(context: Context, data: Data, name: String, amount: String): Intent {
    ConfirmPayActivity.paymentData = data
    return Intent(context, ReceiptActivity::class.java).putExtra("ACCOUNT_NAME", name)
}

/** Shows message in a Snackbar at this view. */
fun View.snack(message: String) = Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()

/** Shows message in a Snackbar over this activity's content. */
fun Activity.snack(message: String) = findViewById<View>(android.R.id.content).snack(message)
