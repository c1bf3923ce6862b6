package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import android.content.Context
import android.widget.Toast

/**
 * Shows a short toast with the message.
 */
fun toast(context: Context, message: String?) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}
