/*
 * Click handler for one entry in a bottom sheet: on click it closes the sheet and passes the
 * BrineLor's msisdn to the supplied callback.
 */
package app.brinelor.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import mw.co.tnm.topup.tnmsmartapp.data.models.simswaps.BrineLor

internal class BrineLorActionClickListener(private val dialog: BottomSheetDialog, private val callback: (String) -> Unit, private val brineLor: BrineLor, private val action: Int) : View.OnClickListener {
	override fun onClick(view: View?) {
		// Every action value, including unmatched ones, dismisses the dialog before invoking the
		// callback, so the callback runs with the sheet already closing.
		when (action) {
			2 -> {
				dialog.dismiss()
				callback(brineLor.msisdn)
			}
			1 -> {
				dialog.dismiss()
				callback(brineLor.msisdn)
			}
			0 -> {
				dialog.dismiss()
				callback(brineLor.msisdn)
			}
			else -> {
				dialog.dismiss()
				callback(brineLor.msisdn)
			}
		}
	}
}
