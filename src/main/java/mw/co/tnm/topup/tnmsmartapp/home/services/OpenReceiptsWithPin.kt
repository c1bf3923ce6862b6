package mw.co.tnm.topup.tnmsmartapp.home.services

import android.content.Intent
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts.ReceiptsActivity

/**
 * After the wallet PIN dialog: opens the wallet receipts with the PIN entered.
 */
class OpenReceiptsWithPin(private val fragment: ServicesFragment) : (String) -> Unit {
	override fun invoke(pin: String) {
		fragment.startActivity(Intent(fragment.activity, ReceiptsActivity::class.java).putExtra("MPAMBA_PIN", pin))
	}
}
