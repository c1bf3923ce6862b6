/*
 * Routes LiveData string emissions to an AirtimeTabFragment by the fixed type: 0 starts a
 * purchase, 1 reports success, anything else shows the value as an error.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import androidx.lifecycle.Observer

class PasavuteObserver(private val owner: AirtimeTabFragment, private val type: Int) :
    Observer<String> {
    override fun onChanged(value: String) {
        // For type 1 the emitted value is ignored; every other non-zero type displays it as the
        // message.
        when (type) {
            0 -> {
                val code: String = value
                owner.buyPasavute(code)
            }

            1 -> {
                owner.loadingDialog?.dismiss()
                owner.showMessage(
                    "Passavute",
                    "Bundle has been purchased successfully")
            }

            else -> {
                owner.loadingDialog?.dismiss()
                owner.showMessage(message = value)
            }
        }

    }

}
