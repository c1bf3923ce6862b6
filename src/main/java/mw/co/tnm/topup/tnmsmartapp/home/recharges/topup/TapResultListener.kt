/*
 * On a confirmed single tap, finds the overlay graphic under the finger. It reduces that graphic's
 * text to digits and hands it to whoever started OcrCaptureActivity, then closes the activity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.topup

import android.content.Intent
import android.view.GestureDetector
import android.view.MotionEvent
import com.google.android.gms.common.api.CommonStatusCodes

class TapResultListener(private val activity: OcrCaptureActivity) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Called when a tap occurs with the specified motion event.
     */
    @Override
    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        val x = event.rawX
        val y = event.rawY

        val graphicOverlay = activity.binding.overlay
        var best: TextBlockGraphic? = null
        synchronized(graphicOverlay.lock) {
            val location = IntArray(2)
            graphicOverlay.getLocationOnScreen(location)
            // Raw screen coordinates minus the overlay's screen position give overlay coordinates.
            // The first graphic hit wins, and a miss or a non-TextBlockGraphic leaves null.
            best = graphicOverlay.graphics.firstOrNull { it.contains(x - location[0], y - location[1]) } as? TextBlockGraphic
        }

        // Each run of non-digits becomes one space and the ends are trimmed, so "PIN: 1234-5678"
        // gives "1234 5678". With no hit, null is sent.
        val selectedNumber = best?.textBlock?.value?.replace(Regex("[^0-9]+"), " ")?.trim()

        val data = Intent()
        data.putExtra("String", selectedNumber)
        activity.setResult(CommonStatusCodes.SUCCESS, data)
        activity.finish()
        return true
    }
}
