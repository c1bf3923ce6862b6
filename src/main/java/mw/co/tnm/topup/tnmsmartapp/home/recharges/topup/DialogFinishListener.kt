/*
 * Closes the given OcrCaptureActivity when any button of its dialog is clicked, whichever button
 * it is.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.topup

import android.content.DialogInterface

class DialogFinishListener(
    private val activity: OcrCaptureActivity
) :
    DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, which: Int) {
        activity.finish()
    }
}
