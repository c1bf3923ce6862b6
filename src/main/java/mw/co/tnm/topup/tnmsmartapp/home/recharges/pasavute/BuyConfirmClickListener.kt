/*
 * Handles the confirm button of a purchase bottom sheet. It closes the sheet, asks
 * NewPasavuteActivity's view model to buy cbsCode, then shows a spinner stored in
 * activity.loadingDialog, which NewPasavuteObserver later dismisses.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute

import android.view.View

import dmax.dialog.SpotsDialog

import com.google.android.material.bottomsheet.BottomSheetDialog

class BuyConfirmClickListener(
    val confirmSheet: BottomSheetDialog,
    val activity: NewPasavuteActivity,
    val cbsCode: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        confirmSheet.dismiss()
        activity.pasavuteViewModel.buyPasavute(cbsCode)
        activity.loadingDialog = SpotsDialog.Builder()
            .setContext(activity)
            .setMessage("Buying pasavute...")
            .build()
        activity.loadingDialog!!.show()
    }
}
