package mw.co.tnm.topup.tnmsmartapp.home.services

import android.content.Intent
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.MpambaStatementsActivity

/**
 * After the wallet PIN dialog: opens the wallet statements with the PIN entered.
 */
class OpenStatementsWithPin(private val fragment: ServicesFragment) : (String) -> Unit {
	override fun invoke(pin: String) {
		fragment.startActivity(Intent(fragment.activity, MpambaStatementsActivity::class.java).putExtra("MPAMBA_PIN", pin))
	}
}
