package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import android.app.Activity
import android.view.View
import android.widget.EditText

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer

import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.text.TextBlock
import com.google.android.material.textfield.TextInputLayout

import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayDstvActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayPackagedMerchantActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PaySubscriptionActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.RechargesFragment
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.BuyMpambaBundleActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.GraphicOverlay
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TextBlockGraphic
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.ReportIncidentActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.KeepMyNumberActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.ChangeMpambaPinActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.ChangePasswordActivity

/**
 * Callback shared by several screens and helpers. [kind] selects which behaviour applies and
 * [target] holds the object that behaviour works on: as an observer the screen whose result it
 * shows, for kind 11 the OCR GraphicOverlay that detected text blocks are drawn on, and for kind 27
 * a screen's toolbar.
 */
class MultiCallback(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) :
    Observer<Any?>, Detector.Processor<TextBlock>, ActivityResultCallback<ActivityResult> {

    /**
     * @see Observer.onChanged
     * @param event the event
     */
    override fun onChanged(event: Any?) {
        // The kind fixes both the expected event type and the target type, and a mismatch fails at
        // the cast with ClassCastException. Any kind without its own branch, such as 19, falls
        // through to the change-password branch.
        when (kind) {
            0 -> {
                val message = event as String
                val activity = target as PayMerchantActivity
                activity.dialog?.dismiss()
                activity.showMessage(message)
            }
            /** Subscription payment */
            4 -> {
                val data = event as Data
                val activity = target as PaySubscriptionActivity
                activity.processingDialog?.dismiss()
                activity.showMessage(data.toString())
            }
            9 -> {
                val message = event as String
                val fragment = target as RechargesFragment
                fragment.progressDialog?.dismiss()
                fragment.showMessage(message)
            }
            10 -> {
                val message = event as String
                val activity = target as BuyMpambaBundleActivity
                activity.alertDialog?.dismiss()
                activity.showMessage(message)
            }
            14 -> {
                val message = event as String
                val activity = target as ReportIncidentActivity
                activity.loadingDialog?.dismiss()
                activity.showMessage(message)
            }
            15 -> {
                val message = event as String
                val activity = target as KeepMyNumberActivity
                activity.progressDialog?.dismiss()
                activity.showMessage(message)
            }
            18 -> {
                val activity = target as ChangeMpambaPinActivity
                activity.alertDialog?.dismiss()
                activity.showSuccessMessage("PIN changed successfully")
            }
            /** Change password */
            else -> {
                val message = event as String
                val activity = target as ChangePasswordActivity
                activity.alertDialog?.dismiss()
                activity.showMessage(message)
            }
        }
    }

    /**
     * Fills the account fields of the paying screen with the account picked by the user.
     *
     * @param result the activity result
     */
    override fun onActivityResult(result: ActivityResult) {
        // Kind 2 fills the DSTV screen, and any other kind assumes PayPackagedMerchantActivity.
        // Results other than RESULT_OK leave the fields untouched. A null data intent sets both
        // the hint and the text to null.
        val activityResult = result as ActivityResult
        when (kind) {
            2 -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val activity = target as PayDstvActivity
                    (activity.binding.textLayoutName as TextInputLayout).hint = activityResult.data
                        ?.getStringExtra("ACCOUNT_NAME")
                    (activity.binding.numberText as EditText).setText(
                        activityResult.data?.getStringExtra("ACCOUNT_NUMBER")
                    )
                }
            }
            else -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val activity = target as PayPackagedMerchantActivity
                    activity.binding.textLayoutName.hint = activityResult.data
                        ?.getStringExtra("ACCOUNT_NAME")
                    activity.binding.numberText.setText(
                        activityResult.data?.getStringExtra("ACCOUNT_NUMBER")
                    )
                }
            }
        }
    }

    /**
     * Replaces the graphics of the overlay with one graphic per detected text block.
     */
    override fun receiveDetections(detectionResults: Detector.Detections<TextBlock>) {
        (target as GraphicOverlay).clear()
        // The overlay was cleared above, so afterwards it holds exactly one graphic per current
        // block.
        val items = detectionResults.detectedItems
        val count = items.size()
        for (i in 0 until count) {
            val overlay = target as GraphicOverlay
            // Every item must be a non-null TextBlock, or the !! throws.
            val textBlock = items.valueAt(i)!!
            val graphic = TextBlockGraphic(overlay, textBlock)
            // The graphics list is only changed under the overlay's lock. postInvalidate may be
            // called off the UI thread.
            synchronized(overlay.lock) {
                overlay.graphics.add(graphic)
            }
            overlay.postInvalidate()
        }
    }

    override fun release() {
    }

    companion object {
        /**
         * Creates an instance holding the given toolbar.
         *
         * @param view the view, which must be a [Toolbar]
         * @return the instance holding the toolbar
         */
        @JvmStatic
        fun ofToolbar(view: View): MultiCallback {
            // A view that is not a Toolbar fails here with ClassCastException.
            val toolbar = view as Toolbar
            return MultiCallback(KIND_TOOLBAR, toolbar)
        }

        private const val KIND_TOOLBAR = 27
    }
}
