package mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.params.DynamicRangeProfiles
import android.location.Location
import android.media.AudioAttributes
import android.os.Build
import android.os.Handler
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import androidx.camera.core.impl.`Config$OptionPriority`
import androidx.camera.core.impl.T_2
import androidx.camera.core.impl.U
import androidx.camera.core.impl.c_2
import androidx.camera.core.impl.v_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import audio.AudioApi29
import audio.AudioApi32
import audio.AudioSpec
import com.google.android.gms.internal.mlkit_vision_barcode.D3_2
import com.google.android.gms.location.LocationResult
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.bralatro.mcc.api.types.DataSnapshotProvider
import compat.CharacteristicsCompat
import compat.DeviceCompatApi23
import compat.DeviceCompatApi24
import compat.DeviceCompatApi28
import compat.DeviceCompatBase
import compat.HandlerWrapper
import configs.SchemaParser
import devicequirks.Broadcaster
import devicequirks.DefaultQuirk
import devicequirks.LookupQuirk
import devicequirks.ValueQuirk
import app.dispatch.TaggedDispatcher
import emitters.DisposableEmitter
import frames.FrameDetails
import functions.ArrayFunction
import futures.FailureCallback
import galois.GaloisField
import listeners.ListenerNotifier
import locationupdates.LocationListener
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.card.Data
import mw.co.tnm.topup.tnmsmartapp.home.recharges.bundles.combo.BundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.ConfirmMpambaRechargeActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TopUpActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.yanga.YangaBundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.faqs.FAQsActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.ReportIncidentActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.KeepMyNumberActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.DebitCardActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.rating.RateUsActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.ChangeMpambaPinActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.SetMpambaPinActivity
import platform.DeviceInfo
import ranges.DynamicRangeProfilesWrapper
import ranges.DynamicRangesDefaults
import registry.SessionRegistry
import sessions.SessionEntry
import support.Checks
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Objects

/**
 * Callback shared by several screens and components; [type] selects the behaviour
 * and [target] holds the object it acts on.
 */
open class MultiCallback(val type: Int, val target: Any?) :
    Observer<Any?>, SuccessListener, FailureCallback, ListenerNotifier, ArrayFunction, U {

    /**
     * Types 25 and 27 get fixed targets, and every other type gets the DefaultQuirk lookup. The
     * type-27 target is the decoder that correctErrors casts and calls.
     */
    constructor(type: Int) : this(
        type,
        when (type) {
            25 -> Broadcaster.quirks.b(LookupQuirk::class.java) as LookupQuirk?
            27 -> mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback(24,
                GaloisField.ERROR_CORRECTION_FIELD
            )
            else -> Broadcaster.quirks.b(DefaultQuirk::class.java) as DefaultQuirk?
        }
    )

    /**
     * The SDK level picks the device wrapper. The API 28+ wrapper gets null instead of a wrapped
     * handler, so the handler is only used below 28.
     */
    constructor(cameraDevice: CameraDevice, handler: Handler) : this(
        18,
        if (Build.VERSION.SDK_INT >= 28) {
            DeviceCompatApi28(Objects.requireNonNull(cameraDevice), null)
        } else if (Build.VERSION.SDK_INT >= 24) {
            DeviceCompatApi24(cameraDevice, HandlerWrapper(handler))
        } else if (Build.VERSION.SDK_INT >= 23) {
            DeviceCompatApi23(cameraDevice, HandlerWrapper(handler))
        } else {
            DeviceCompatBase(cameraDevice, HandlerWrapper(handler))
        }
    )

    /**
     * The target is null when the quirks hold no ValueQuirk.
     */
    constructor(quirks: T_2) : this(23, (quirks.b(
        ValueQuirk::class.java) as ValueQuirk?)?.value)

    constructor(frameLayout: ConstraintLayout, button: Button) : this(
        22,
        button as Any?
    )

    /**
     * The check runs before delegation, so the stored target is never null.
     */
    constructor(frameDetails: FrameDetails) : this(28, frameDetails.also {
        Checks.notNull(it)
    })


    /**
     * Each call builds a new AudioAttributes instance for the type-14 target.
     */
    constructor(preview: AudioSpec) : this(
        14,
        buildAudioAttributes()
    )

    override fun K(e_: TaggedDispatcher) {
        A().K(e_)
    }

    /**
     * This only works for instances whose target is a v_2. Any other target throws
     * ClassCastException here and in K.
     */
    override fun A(): v_2 {
        return target as v_2
    }

    /**
     * Each type casts target to one activity, and value to String where a message is shown.
     * Pairing a type with the wrong activity throws ClassCastException. The loading dialog is
     * dismissed before any message is shown.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val message = value as String
                val activity = target as AtmWithdrawActivity
                activity.alertDialog?.dismiss()
                activity.showPhoneMessage(message)
            }
            // The dialog dismissed here is the one set by ButtonClickListener type 0.
            1 -> {
                val message = value as String
                val activity = target as ConfirmMpambaWithdrawActivity
                activity.dialog?.dismiss()
                activity.showPhoneMessage(message)
            }
            2 -> {
                val message = value as String
                val activity = target as BundlesActivity
                activity.loadingDialog?.dismiss()
                activity.showPhoneMessage(message)
            }
            3 -> {
                val activity = target as ConfirmMpambaRechargeActivity
                activity.alertDialog?.dismiss()
                activity.showSuccessMessage("Top up successful")
            }
            4 -> {
                val activity = target as TopUpActivity
                activity.dialog?.dismiss()
                activity.showTitledMessage("Recharge", "Top up successful")
            }
            5 -> {
                val message = value as String
                val activity = target as YangaBundlesActivity
                activity.loadingDialog?.dismiss()
                activity.showSuccessMessage(message)
            }
            6 -> {
                val message = value as String
                val activity = target as FAQsActivity
                activity.loadingDialog?.dismiss()
                activity.showPhoneMessage(message)
            }
            7 -> {
                val activity = target as ReportIncidentActivity
                activity.loadingDialog?.dismiss()
                activity.showPhoneMessage("Your report has been sent successfully")
            }
            8 -> {
                val activity = target as KeepMyNumberActivity
                activity.progressDialog?.dismiss()
                // This uses toString rather than a cast, so any value type is accepted.
                activity.showPhoneMessage(value.toString())
            }
            9 -> {
                val cardData = value as Data?
                val activity = target as DebitCardActivity
                activity.loadingDialog?.dismiss()
                // The result is stored even when it is null. In that case the fee and spinner
                // views are left unchanged.
                activity.cardData = cardData
                if (cardData != null) {
                    val cardTypes = cardData.cardTypes
                    if (cardTypes != null) {
                        for (cardItem in cardTypes) {
                            if (cardItem.label.equals("physical", ignoreCase = true)) {
                                activity.binding.physicalRadio.setText(cardItem.label)
                                activity.binding.physicalFees.setText(cardItem.fees)
                            }
                            if (cardItem.label.equals("Virtual", ignoreCase = true)) {
                                activity.binding.virtualRadio.setVisibility(View.VISIBLE)
                                activity.binding.virtualFees.setVisibility(View.VISIBLE)
                                activity.binding.virtualRadio.setText(cardItem.label)
                                activity.binding.virtualFees.setText(cardItem.fees)
                            } else {
                                activity.binding.virtualRadio.setVisibility(View.GONE)
                                activity.binding.virtualFees.setVisibility(View.GONE)
                            }
                        }
                    }
                }
                // Index 0 of the names list is a placeholder. The name at index i+1 pairs with the
                // code appended to pendingItems in the same pass.
                if (cardData != null) {
                    val items = cardData.collectionPoints
                    val adapter = ArrayList<String>()
                    adapter.add(0, "Select Collection Point")
                    for (i in items.indices) {
                        adapter.add(items[i].name)
                        activity.pendingItems.add(items[i].mpambaCode)
                    }
                    val spinnerArrayAdapter = ArrayAdapter<String>(
                        activity, android.R.layout.simple_spinner_item, adapter
                    )
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    activity.binding.collectionSpinner.setAdapter(spinnerArrayAdapter)
                }
            }
            10 -> {
                val activity = target as RateUsActivity
                activity.submitDialog?.dismiss()
                activity.showPhoneMessage("Thanks for rating us")
            }
            11 -> {
                val message = value as String
                val activity = target as ChangeMpambaPinActivity
                activity.alertDialog?.dismiss()
                activity.showPhoneMessage(message)
            }
            else -> {
                val activity = target as SetMpambaPinActivity
                activity.alertDialog?.dismiss()
                activity.showSuccessMessage("PIN set successfully")
            }
        }
    }

    /**
     * Releases this entry, then every entry that comes before it in the registry snapshot. Entries
     * after it are left alone. The loop iterates a snapshot, not the live collection.
     */
    override fun onFailure(e: Throwable) {
        val captureRequest = target as SessionEntry
        captureRequest.release()
        val captureChain: SessionRegistry = captureRequest.repository
        for (entry in captureChain.snapshot() as ArrayList<SessionEntry>) {
            if (entry === captureRequest) {
                break
            }
            entry.release()
        }
        // activeSessions is only changed while holding the registry lock.
        synchronized(captureChain.lock) {
            (captureChain.activeSessions as LinkedHashSet<Any?>).remove(
                captureRequest
            )
        }
    }

    /**
     * These config accessors all delegate to SchemaParser, passing this instance as the config.
     */
    override fun R(c: c_2?): Set<*>? {
        return SchemaParser.prioritiesOf(this, c)
    }

    override fun q(
        schemaItem: c_2?,
        valueImportance: `Config$OptionPriority`?
    ): Any? {
        return SchemaParser.retrieveWithPriority(this, schemaItem, valueImportance)
    }

    override fun J(): Set<*> {
        return SchemaParser.listAll(this)
    }

    /**
     * Type 13 emits the location only when it is non-null, then always completes. A disposed
     * emitter receives nothing. Other types ignore the call.
     */
    override fun handleLocation(result: Any?) {
        when (type) {
            13 -> {
                val location = result as Location?
                val disposable = target as DisposableEmitter
                if (!disposable.isDisposed()) {
                    if (location != null) {
                        disposable.emit(location)
                    }
                    disposable.complete()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Runs Reed-Solomon correction over one block of codewords; a non-zero [shift]
     * selects the interleaved even or odd half.
     */
    @Throws(ChecksumException::class)
    fun correctErrors(
        codewordBytes: ByteArray,
        codewordOffset: Int,
        numDataCodewords: Int,
        numECCodewords: Int,
        shift: Int
    ) {
        // Worked example: 10 data and 6 EC codewords with shift 1 give 16 codewords and a factor
        // of 2. Even indices 0, 2, … 14 fill an 8-slot array, and 3 EC codewords are passed to
        // decode. Shift 2 takes the odd indices instead.
        val numCodewords = numDataCodewords + numECCodewords
        val shiftFactor = if (shift == 0) 1 else 2
        val codewordsInts =
            IntArray(numCodewords / shiftFactor)
        for (i in 0 until numCodewords) {
            if (shift == 0 || i % 2 == shift - 1) {
                // The mask turns signed bytes into values from 0 to 255.
                codewordsInts[i / shiftFactor] = codewordBytes[i + codewordOffset].toInt() and 0xFF
            }
        }
        // A ReedSolomonException from decoding surfaces to callers as a ChecksumException.
        try {
            (target as mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback).decode(
                codewordsInts,
                numECCodewords / shiftFactor
            )
        } catch (ignored: ReedSolomonException) {
            throw ChecksumException.getChecksumInstance()
        }
        // Only data codewords are written back. The EC bytes in codewordBytes stay as they were.
        for (i in 0 until numDataCodewords) {
            if (shift == 0 || i % 2 == shift - 1) {
                codewordBytes[i + codewordOffset] = codewordsInts[i / shiftFactor].toByte()
            }
        }
    }

    /**
     * Expects exactly two elements, a String? and then a Boolean?. A different size throws
     * IllegalArgumentException, and different element types throw ClassCastException.
     */
    override fun apply(r: Any?): Any? {
        val results = r as Array<*>
        if (results.size != 2) {
            throw IllegalArgumentException(
                "Array of size 2 expected but got " + results.size
            )
        }
        val param0 = results[0]
        val param1 = results[1]
        return DataSnapshotProvider.f(
            param0 as String?,
            param1 as Boolean?
        )
    }

    override fun j(schemaItem: c_2?): Boolean {
        return SchemaParser.contains(this, schemaItem)
    }

    override fun c0(
        schemaItem: c_2?,
        valueItem: Any?
    ): Any? {
        return SchemaParser.retrieveOrDefault(this, schemaItem, valueItem)
    }

    override fun G(schemaItem: c_2?): Any? {
        return SchemaParser.retrieve(this, schemaItem)
    }

    /**
     * Both the listener and target casts must hold, otherwise ClassCastException.
     */
    override fun deliverLocationResult(listener: Any?) {
        (listener as LocationListener).onLocationResult(target as LocationResult)
    }

    override fun b0(schemaItem: c_2?): `Config$OptionPriority`? {
        return SchemaParser.priorityOf(this, schemaItem)
    }

    companion object {

        @JvmStatic
        fun fromCameraCharacteristics(characteristics: CharacteristicsCompat): MultiCallback {
            // Returns the STANDARD defaults below API 33, or when the device reports no dynamic
            // range profiles.
            val sdkInt = Build.VERSION.SDK_INT
            var profiles: MultiCallback? = null
            if (sdkInt >= 33) {
                val rangeProfiles = characteristics.get(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES
                ) as DynamicRangeProfiles?
                if (rangeProfiles != null) {
                    D3_2.f(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= 33
                    )
                    profiles = MultiCallback(
                        19,
                        DynamicRangeProfilesWrapper(
                            rangeProfiles
                        )
                    )
                }
            }
            return if (profiles == null) DynamicRangesDefaults.STANDARD else profiles
        }

        private fun buildAudioAttributes(): AudioAttributes {
            val builder = AudioAttributes.Builder()
                .setContentType(0)
                .setFlags(0)
                .setUsage(1)
            // Configuration for API 29 and 32 is applied to the builder before build, so both can
            // apply on API 32+.
            val sdkInt = DeviceInfo.SDK_INT
            if (sdkInt >= 29) {
                AudioApi29.configure(builder, 1)
            }
            if (sdkInt >= 32) {
                AudioApi32.configure(builder, 0)
            }
            return builder.build()
        }
    }
}
