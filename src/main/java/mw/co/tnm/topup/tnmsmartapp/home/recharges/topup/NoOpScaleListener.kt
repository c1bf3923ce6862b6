/*
 * Accepts each pinch at its start but never marks a scale step as handled, so pinching changes
 * nothing.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges.topup

import android.view.ScaleGestureDetector

class NoOpScaleListener : ScaleGestureDetector.OnScaleGestureListener {

    override fun onScaleBegin(scaleGestureDetector: ScaleGestureDetector): Boolean = true

    override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean = false

    override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector) {}
}
