/*
 * Closes the given bottom sheet dialog on a click; kind picks a branch, and every branch dismisses
 * it.
 */
package mw.co.tnm.topup.tnmsmartapp

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

class DismissClickListener(val dialog: BottomSheetDialog, val kind: Int) :
	View.OnClickListener {
	override fun onClick(v: View) {
		when (kind) {
			0 -> dialog.dismiss()
			else -> dialog.dismiss()
		}
	}
}
