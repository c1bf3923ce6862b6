package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills

import android.app.Activity
import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.TotalCaptureResult
import android.os.Handler
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import camera.FieldPolynomial
import camera.ZoomProvider

import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.bralatro.mcc.api.h
import com.bralatro.mcc.api.types.DataSnapshotProvider

import compat.CameraInfoWrapper

import delivery.DeliveryRunnable

import datacollector.model.LocationEvent

import executors.HandlerExecutor

import app.ui.expandable.FaqExpandableAdapter
import app.ui.expandable.SingleExpandListener

import functions.Mapper

import keys.TypeKey

import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Data
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Kyc
import mw.co.tnm.topup.tnmsmartapp.data.models.yanga.Bundles
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.ReceiptActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.merchant.MerchantPaymentActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayDstvActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PayPackagedMerchantActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions.PaySubscriptionActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts.ReceiptsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.AgentWithdrawActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.AtmWithdrawActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.ConfirmMpambaWithdrawActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.RechargesFragment
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.BuyMpambaBundleActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.GraphicOverlay
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TextBlockGraphic
import mw.co.tnm.topup.tnmsmartapp.home.recharges.yanga.YangaBundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.faqs.FAQsActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.ReportIncidentActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.KeepMyNumberActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.ValidityCheckActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.DebitCardActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.ChangeMpambaPinActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.ChangePasswordActivity

import naming.RootName

import network.HttpRequest
import network.HttpResponse

import ocr.RecognizedBlock

import options.OptionsBuilder

import org.codehaus.jackson.map.util.LRUMap

import quirks.QuirkRegistry
import quirks.ZoomQuirk

import reedsolomon.GaloisField

import reflection.ClassInfo

import results.ResultCallback

import session.SessionInfo
import session.SessionProvider

import snapshots.SnapshotFactory

import vision.DetectionResult

/**
 * Callback shared by several screens and helpers. [kind] selects which behaviour applies and
 * [target] holds the object that behaviour works on.
 */
class MultiCallback(
    @JvmField val kind: Int,
    @JvmField var target: Any?
) :
    Observer<Any?>, ResultCallback, ZoomProvider,
    Mapper {

    /**
     * @param kind index selecting the behaviour of this instance
     */
    constructor(kind: Int) : this(kind, null) {
        // Only the KIND_MPAMBA kind fills target from the quirk registry. Every other kind built
        // through this constructor starts with a null target.
        if (KIND_MPAMBA == kind) {
            target = QuirkRegistry.instance.get(ZoomQuirk::class.java) as ZoomQuirk?
        }
    }

    /**
     * Creates an instance that posts work through an executor bound to the given handler.
     *
     * @param handler the handler to post to
     */
    constructor(handler: Handler?) : this(KIND_HANDLER, HandlerExecutor(handler, 1))

    /**
     * @see Observer.onChanged
     * @param event the event
     */
    override fun onChanged(event: Any?) {
        // The kind fixes both the expected event type and the target type, and a mismatch fails at
        // the cast with ClassCastException. Any kind without its own branch, including 2, 3 and
        // 11, falls through to the change-password branch.
        when (kind) {
            0 -> {
                val message = event as String
                val activity = target as PayMerchantActivity
                activity.progressDialog?.dismiss()
                activity.showMessage(message)
            }
            /** Merchant payment */
            1 -> {
                val kyc = event as Kyc
                val activity = target as MerchantPaymentActivity
                activity.progressDialog?.dismiss()
                val intent = Intent(activity, ConfirmMerchantPaymentActivity::class.java)
                intent.putExtra("NAME", kyc.fullName)
                intent.putExtra("AGENT_CODE", activity.binding.agentCodeText.text.toString())
                intent.putExtra("AMOUNT", activity.binding.amountText.text.toString())
                // A null or blank description is sent as an empty string, so the confirmation
                // screen always receives a non-null extra.
                intent.putExtra(
                    "DESCRIPTION",
                    if (!kyc.description.isNullOrBlank()) kyc.description else ""
                )
                intent.putExtra("TRANSACTION_FEES", kyc.transactionFee)
                intent.putExtra("PRICE", kyc.price)
                activity.startActivity(intent)
            }
            /** Subscription payment */
            4 -> {
                val data = event as Data
                val activity = target as PaySubscriptionActivity
                activity.progressDialog?.dismiss()
                activity.showMessage(data.toString())
            }
            5 -> {
                val message = event as String
                val activity = target as ReceiptsActivity
                activity.binding.swipeRefresh.isRefreshing = false
                activity.progressDialog?.dismiss()
                activity.showMessage(message)
            }
            6 -> {
                val data = event as Data
                val activity = target as AgentWithdrawActivity
                activity.progressDialog?.dismiss()
                activity.showMessage(data.toString())
            }
            7 -> {
                val data = event as Data
                val activity = target as AtmWithdrawActivity
                activity.progressDialog?.dismiss()
                activity.showMessage(data.toString())
            }
            8 -> {
                val data = event as Data
                val activity = target as ConfirmMpambaWithdrawActivity
                activity.progressDialog?.dismiss()
                // The receipt data goes into a static field before the receipt screen starts.
                // finish() then takes the withdraw confirmation off the back stack.
                ConfirmPayActivity.receiptData = data
                val intent = Intent(activity, ReceiptActivity::class.java)
                intent.putExtra(
                    "ACCOUNT_NAME",
                    (activity.binding.accountNameText as TextView).text
                )
                activity.startActivity(intent)
                activity.finish()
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
                activity.progressDialog?.dismiss()
                activity.showMessage(message)
            }
            12 -> {
                // The event may be null. The screen's bundles then become null and showBundles
                // receives null.
                val bundles = event as Bundles?
                val activity = target as YangaBundlesActivity
                activity.progressDialog?.dismiss()
                (activity.binding.swipeRefresh as SwipeRefreshLayout).isRefreshing = false
                activity.bundles = bundles
                activity.showBundles(bundles?.data)
                activity.updateViews()
            }
            13 -> {
                val list = event as List<*>?
                val activity = target as FAQsActivity
                activity.progressDialog?.dismiss()
                // A null list clears the adapter instead of failing.
                val adapter = if (list != null) FaqExpandableAdapter(activity, list) else null
                (activity.binding.faqList as ExpandableListView).setAdapter(adapter)
                (activity.binding.faqList as ExpandableListView).setOnGroupExpandListener(
                    SingleExpandListener(activity, 1)
                )
            }
            14 -> {
                val message = event as String
                val activity = target as ReportIncidentActivity
                activity.progressDialog?.dismiss()
                activity.showMessage(message)
            }
            15 -> {
                val message = event as String
                val activity = target as KeepMyNumberActivity
                activity.progressDialog?.dismiss()
                activity.showMessage(message)
            }
            16 -> {
                val message = event as String
                val activity = target as ValidityCheckActivity
                activity.progressDialog?.dismiss()
                activity.showMessage(message)
            }
            17 -> {
                val message = event as String
                val activity = target as DebitCardActivity
                activity.progressDialog?.dismiss()
                activity.showMessage(message)
            }
            18 -> {
                val activity = target as ChangeMpambaPinActivity
                activity.progressDialog?.dismiss()
                activity.showSuccess("PIN changed successfully")
            }
            /** Change password */
            else -> {
                val message = event as String
                val activity = target as ChangePasswordActivity
                activity.progressDialog?.dismiss()
                activity.showMessage(message)
            }
        }
    }

    override fun apply(input: Any?): Any? {
        // Expects exactly four elements in order: String, LocationEvent, Int and Boolean, and each
        // of them may be null.
        val inputs = input as Array<*>
        if (4 != inputs.size) {
            throw IllegalArgumentException(
                "Array of size 4 expected but got " + inputs.size
            )
        }
        // Fails when no snapshot factory has been set
        target as SnapshotFactory
        return DataSnapshotProvider.i(
            inputs[0] as String?,
            inputs[1] as LocationEvent?,
            inputs[2] as Int?,
            inputs[3] as Boolean?
        )
    }

    override fun onEvent(event: OptionsBuilder?) {}

    override fun onIdle() {}

    /**
     * Fills the account fields of the paying screen with the account picked by the user.
     *
     * @param result the activity result
     */
    override fun onActivityResult(result: Any?) {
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
     * Corrects the errors of [received] in place, using [twoS] error correction codewords.
     */
    @Throws(ReedSolomonException::class)
    fun correctErrors(received: IntArray, twoS: Int) {
        var coefficients = received
        if (received.isEmpty()) {
            throw IllegalArgumentException()
        }
        val dataLength = received.size
        // Strip leading 0's
        if (dataLength > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataLength && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataLength) {
                coefficients = intArrayOf(0)
            } else {
                coefficients = IntArray(dataLength - firstNonZero)
                System.arraycopy(received, firstNonZero, coefficients, 0, coefficients.size)
            }
        }

        // Syndrome h is the polynomial evaluated at expTable[generatorBase + h] and is stored
        // highest-first at index twoS-1-h. If all syndromes are zero, received is left unchanged.
        val syndromeCoefficients = IntArray(twoS)
        var noError = true
        val field = target as GaloisField
        var h = 0
        while (h < twoS) {
            val eval = field.expTable[field.generatorBase + h]
            val value: Int
            // At 0 only the constant term remains. At 1 the value is the sum of all coefficients,
            // which in GF(2^n) is their XOR.
            if (eval == 0) {
                value = coefficients[coefficients.size - 1]
            } else if (eval == 1) {
                var sum = 0
                for (coefficient in coefficients) {
                    sum = sum xor coefficient
                }
                value = sum
            } else { // Horner's scheme for any other point
                var result = coefficients[0]
                for (j in 1 until coefficients.size) {
                    result = field.multiply(eval, result) xor coefficients[j]
                }
                value = result
            }
            syndromeCoefficients[(twoS - 1 - h)] = value
            if (value != 0) {
                noError = false
            }
            h++
        }
        if (noError) {
            return
        }
        var rLast = FieldPolynomial(field, syndromeCoefficients)
        if (twoS < 0) {
            throw IllegalArgumentException()
        }
        // This is x^twoS, highest-first: a 1 followed by twoS zeros. The swap below puts the
        // higher-degree polynomial in rLast.
        val squareCoefficients = IntArray(twoS + 1)
        squareCoefficients[0] = 1
        var r = FieldPolynomial(field, squareCoefficients)
        if (r.degree() >= rLast.degree()) {
            val swap = r
            r = rLast
            rLast = swap
        }
        val zero = field.zero
        var t = field.one
        var tLast = zero
        // Extended Euclidean algorithm
        while (true) {
            // After this swap rLast holds the latest remainder. The loop stops once its degree is
            // below twoS/2, so twoS = 4 stops at degree 1.
            val swap = r
            r = rLast
            rLast = swap
            if (rLast.degree() < twoS / 2) {
                break
            }
            if (rLast.isZero()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            val dltInverse = field.inverse(rLast.coefficient(rLast.degree()))
            var q = zero
            // This is long division of r by rLast into q. Each pass cancels r's leading term using
            // scale = lead(r) / lead(rLast).
            while (r.degree() >= rLast.degree() && !r.isZero()) {
                val degreeDiff = r.degree() - rLast.degree()
                val scale = field.multiply(r.coefficient(r.degree()), dltInverse)
                if (degreeDiff < 0) {
                    throw IllegalArgumentException()
                }
                val monomialTerm: FieldPolynomial
                if (scale == 0) {
                    monomialTerm = zero
                } else {
                    // The monomial scale·x^degreeDiff is highest-first with length degreeDiff+1,
                    // and only its first entry is set.
                    val coeff = IntArray(degreeDiff + 1)
                    coeff[0] = scale
                    monomialTerm = FieldPolynomial(field, coeff)
                }
                q = q.addOrSubtract(monomialTerm)
                if (degreeDiff < 0) {
                    throw IllegalArgumentException()
                }
                // rLast multiplied by scale * x^degreeDiff
                val lastField = rLast.field as GaloisField
                val shifted: FieldPolynomial
                if (scale == 0) {
                    shifted = lastField.zero
                } else {
                    val lastCoefficients = rLast.coefficients as IntArray
                    val size = lastCoefficients.size
                    // Multiplying by x^degreeDiff appends degreeDiff zero coefficients at the low
                    // end of the highest-first array.
                    val product = IntArray(degreeDiff + size)
                    for (k in 0 until size) {
                        product[k] = lastField.multiply(lastCoefficients[k], scale)
                    }
                    shifted = FieldPolynomial(lastField, product)
                }
                r = r.addOrSubtract(shifted)
            }

            // t = q * t + tLast
            val tField = t.field as GaloisField
            val qField = q.field as GaloisField
            if (qField != tField) {
                throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
            }
            val product: FieldPolynomial
            if (!q.isZero() && !t.isZero()) {
                val qCoefficients = q.coefficients as IntArray
                val tCoefficients = t.coefficients as IntArray
                // This is the schoolbook product, where terms are summed by XOR. Sizes 2 and 3
                // give 4 coefficients.
                val productCoefficients = IntArray(qCoefficients.size + tCoefficients.size - 1)
                for (i in qCoefficients.indices) {
                    val qCoefficient = qCoefficients[i]
                    for (j in tCoefficients.indices) {
                        productCoefficients[i + j] = productCoefficients[i + j] xor
                            qField.multiply(qCoefficient, tCoefficients[j])
                    }
                }
                product = FieldPolynomial(qField, productCoefficients)
            } else {
                product = qField.zero
            }
            val nextT = product.addOrSubtract(tLast)
            // Each division must leave a remainder of lower degree than the divisor, or the
            // iteration would not shrink.
            if (r.degree() >= rLast.degree()) {
                throw IllegalStateException("Division algorithm failed to reduce polynomial?")
            }
            tLast = t
            t = nextT
        }

        // Dividing by sigmaTilde(0) gives sigma a constant term of 1. omega is scaled by the same
        // factor, so magnitudes computed from the pair are unaffected.
        val sigmaTildeAtZero = t.coefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }

        val inverse = field.inverse(sigmaTildeAtZero)
        val sigma = t.multiply(inverse)
        val omega = rLast.multiply(inverse)
        val errorLocations = findErrorLocations(sigma)
        val errorMagnitudes =
            findErrorMagnitudes(omega, errorLocations)
        for (i in errorLocations.indices) {
            val location = errorLocations[i]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // Positions count from the end of received. With size 10 and logTable[location] = 3,
            // the position is index 6. A negative index means the location lies outside the data.
            val position = received.size - 1 - field.logTable[location]
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            // In GF(2^n) subtraction equals addition, so removing the error magnitude is an XOR.
            received[position] = received[position] xor errorMagnitudes[i]
        }
    }

    @Synchronized
    fun getTypeInfo(c: Class<*>, p: org.codehaus.jackson.map.p_2): RootName {
        val key = TypeKey(c)
        // The cache is created on the first call. That call skips the lookup and stores its result
        // in the new cache. @Synchronized covers both the creation and the put.
        val cache = target as LRUMap<Any, Any>?
        if (cache == null) {
            target = LRUMap<Any, Any>()
        } else {
            val cached = cache.get(key) as RootName?
            if (cached != null) {
                return cached
            }
        }
        val description = p.k(c)
        var name = p.f().x(description.classInfo as ClassInfo)
        // When p.f() gives no name for the class info, the class's simple name is used.
        if (name == null) {
            name = c.simpleName
        }
        val info = RootName(name)
        (target as LRUMap<Any, Any>).put(key, info)
        return info
    }

    fun deliverRequest(request: HttpRequest<*>, response: HttpResponse?, callback: h?) {
        // The request is marked delivered and tagged before the delivery runnable is handed to the
        // executor, so both are in place when it runs.
        request.markDelivered()
        request.addMarker("post-response")
        (target as HandlerExecutor).execute(DeliveryRunnable(request, response, callback, 20))
    }

    fun getSession(): SessionInfo? {
        return (target as SessionProvider).current() as SessionInfo?
    }

    /**
     * @param errorLocations locations of errors
     * @param errorEvaluator error evaluator
     * @return array of magnitudes of errors
     */
    private fun findErrorMagnitudes(
        errorEvaluator: FieldPolynomial,
        errorLocations: IntArray
    ): IntArray {
        val field = target as GaloisField
        val errorLocatorDegree = errorLocations.size
        val errorMagnitudes = IntArray(errorLocatorDegree)
        for (i in 0 until errorLocatorDegree) {
            // This is Forney's formula: magnitude_i = omega(Xi⁻¹) / product over j≠i of (1 +
            // Xj·Xi⁻¹).
            val xiInverse = field.inverse(errorLocations[i])

            var denominator = 1
            for (j in 0 until errorLocatorDegree) {
                if (i != j) {
                    val term = field.multiply(
                        errorLocations[j],
                        xiInverse
                    )
                    // 1 + term in GF(2^n): flip the lowest bit
                    val termPlus1 = if ((term and 0x1) == 0) term or 1 else term and 1.inv()
                    denominator = field.multiply(denominator, termPlus1)
                }
            }
            errorMagnitudes[i] = field.multiply(
                errorEvaluator.evaluateAt(xiInverse),
                field.inverse(denominator))

            // For any nonzero generator base, each magnitude gets one more factor of Xi⁻¹.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(
                    errorMagnitudes[i],
                    xiInverse
                )
            }
        }
        return errorMagnitudes
    }

    @Throws(ReedSolomonException::class)
    private fun findErrorLocations(errorLocator: FieldPolynomial): IntArray {
        // This is a direct application of Chien's search
        val numErrors = errorLocator.degree()
        // For a degree-1 locator its degree-1 coefficient is returned directly as the only
        // location, with no search.
        if (numErrors == 1) { // shortcut
            return intArrayOf(errorLocator.coefficient(1))
        }
        val field = target as GaloisField
        val result = IntArray(numErrors)
        var e = 0

        var i = 1
        // Every nonzero field element is tried, and each root i yields the location inverse(i).
        // The search stops early once numErrors roots are found. Finding fewer roots than the
        // degree fails decoding.
        while (i < field.size && e < numErrors) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = field.inverse(i)
                e++
            }
            i++
        }
        if (e != numErrors) {
            throw ReedSolomonException("Error locator degree does not match number of roots")
        }
        return result
    }

    /**
     * Replaces the graphics of the overlay with one graphic per detected text block.
     */
    fun updateDetections(detectionResults: DetectionResult) {
        (target as GraphicOverlay).clear()
        // The overlay was cleared above, so afterwards it holds exactly one graphic per current
        // block.
        val items = detectionResults.items
        val count = items.size()
        for (i in 0 until count) {
            val overlay = target as GraphicOverlay
            // Every item must be a non-null RecognizedBlock, or the cast or !! throws.
            val textBlock = items.valueAt(i)!! as RecognizedBlock
            val graphic = TextBlockGraphic(overlay, textBlock)
            // The graphics list is only changed under the overlay's lock. postInvalidate may be
            // called off the UI thread.
            synchronized(overlay.lock) {
                overlay.graphics.add(graphic)
            }
            overlay.postInvalidate()
        }
    }

    /**
     * Largest digital zoom reported by the camera, never below 1.
     */
    override fun getMaxDigitalZoom(): Float {
        // A missing value or one below 1 becomes 1, matching getMinZoom, so the zoom range is
        // never inverted.
        val maxDigitalZoom = (target as CameraInfoWrapper).get(
            CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM
        ) as Float?
        if (maxDigitalZoom == null) {
            return 1.0f
        }
        if (maxDigitalZoom < 1.0f) {
            return 1.0f
        }
        return maxDigitalZoom
    }

    override fun getMinZoom(): Float {
        return 1f
    }

    override fun onCaptureCompleted(result: TotalCaptureResult) {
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

        private const val KIND_MPAMBA = 28

        private const val KIND_HANDLER = 29
    }
}
