package mw.co.tnm.topup.tnmsmartapp.home.services

import android.content.Intent
import mw.co.tnm.topup.tnmsmartapp.home.balances.mudziwathu.presentation.Mudziwathu

/**
 * After the wallet PIN dialog: opens Mudzi Wathu with the PIN entered.
 */
class OpenMudziWathuWithPin(private val fragment: ServicesFragment) : (String) -> Unit {
	override fun invoke(pin: String) {
		fragment.startActivity(Intent(fragment.activity, Mudziwathu::class.java).putExtra("PIN_EXTRA_KEY", pin))
	}
}
