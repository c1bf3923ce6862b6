package app.cache.holder

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import androidx.camera.core.InitializationException
import datacollector.model.LocationEvent
import app.netinfo.LocationListenerHandler
import com.google.android.gms.internal.mlkit_vision_barcode.c0_2
import com.google.android.gms.internal.mlkit_vision_common.S3_2
import com.google.android.gms.internal.mlkit_vision_common.i3_2
import com.google.android.gms.internal.mlkit_vision_common.j3_2
import com.google.android.gms.internal.mlkit_vision_common.w3_2
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.installations.local.PersistedInstallation
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.MultiCallback
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.Executor

/**
 * Seven untyped slots whose meaning depends on which constructor ran, recorded in variant. Every
 * reader casts a slot to the type that constructor stored, so calling a method meant for another
 * variant fails with ClassCastException.
 */
class MultiPurposeHolder {
    @JvmField
    val variant: Int

    @JvmField
    var first: Any? = null

    @JvmField
    var third: Any? = null

    @JvmField
    var fourth: Any? = null

    @JvmField
    var fifth: Any? = null

    @JvmField
    var sixth: Any? = null

    @JvmField
    var seventh: Any? = null

    @JvmField
    var second: Any? = null

    /**
     * Variant 5. Creates the empty collections that onMeasured casts and reuses on every pass.
     */
    constructor() {
        variant = 5
        first = LinkedHashMap<Any?, Any?>()
        third = LinkedHashSet<Any?>()
        fourth = ArrayList<Any?>()
        fifth = ArrayList<Any?>()
        sixth = ArrayList<Any?>()
        seventh = ArrayList<Any?>()
    }

    constructor(variant: Int) {
        this.variant = variant
    }

    /**
     * Variants 2 and 3 keep the application context instead of the given one and differ only in
     * the first argument given to LocationListenerHandler. Every other variant keeps the given
     * context and prepares window parameters for the inflated view.
     */
    constructor(context: Context, variant: Int) {
        this.variant = variant
        when (variant) {
            2 -> {
                second = io.reactivex.subjects.b_2<Any>()
                sixth = context.applicationContext.getSystemService("location") as LocationManager?
                first = context.applicationContext
                seventh = LocationListenerHandler(0, this)
            }
            3 -> {
                second = io.reactivex.subjects.b_2<Any>()
                sixth = context.applicationContext.getSystemService("location") as LocationManager?
                first = context.applicationContext
                seventh = LocationListenerHandler(1, this)
            }
            else -> {
                val params = WindowManager.LayoutParams()
                fourth = params
                fifth = Rect()
                sixth = IntArray(2)
                seventh = IntArray(2)
                first = context
                val view = LayoutInflater.from(context).inflate(2131558427, null)
                second = view
                third = view.findViewById<View>(2131362399) as TextView?
                params.setTitle(MultiPurposeHolder::class.java.simpleName)
                params.packageName = context.packageName
                // 1002 is TYPE_APPLICATION_SUB_PANEL, -2 is WRAP_CONTENT, and -3 is
                // PixelFormat.TRANSLUCENT.
                params.type = 1002
                params.width = -2
                params.height = -2
                params.format = -3
                params.windowAnimations = 2131951621
                // 24 is FLAG_NOT_FOCUSABLE (8) plus FLAG_NOT_TOUCHABLE (16), so the window takes
                // neither focus nor touches.
                params.flags = 24
            }
        }
    }

    @Throws(InitializationException::class)
    constructor(context: Context, config: androidx.camera.core.impl.b_2, filter: z.m_2?) {
        variant = 8
        seventh = HashMap<Any?, Any?>()
        second = config
        val from = t.z_2.a(context, config.b)
        this.fourth = from
        sixth = s.B_2.b(context)
        val cameraIds = ArrayList<String>()
        try {
            val impl = from.a
            val idArray = try {
                (impl.b as CameraManager).cameraIdList
            } catch (cE: CameraAccessException) {
                throw CameraAccessExceptionCompat(cE)
            }
            val asList = Arrays.asList(*idArray)
            if (filter == null) {
                for (id in asList) {
                    cameraIds.add(id)
                }
            } else {
                // An IllegalStateException from the lookup means no id is excluded, so every id
                // goes through the filter.
                val excludedId: String? = try {
                    i3_2.a(from, filter.c(), asList)
                } catch (unused: IllegalStateException) {
                    null
                }
                val cameraInfos = ArrayList<Any?>()
                for (id in asList) {
                    if (id == excludedId) {
                        continue
                    }
                    cameraInfos.add(getCameraInfo(id))
                }
                val iterator = filter.a(cameraInfos).iterator()
                while (iterator.hasNext()) {
                    cameraIds.add((iterator.next() as androidx.camera.core.impl.n_2).c())
                }
            }
        } catch (cE2: CameraAccessExceptionCompat) {
            throw InitializationException(j3_2.a(cE2))
        } catch (cE3: CameraUnavailableException) {
            throw InitializationException(cE3)
        }
        val availableIds = ArrayList<String>()
        for (s in cameraIds) {
            // Ids "0" and "1", and every id when the build fingerprint is "robolectric", skip the
            // capability check and are always kept.
            if (s != "0" && s != "1" && "robolectric" != Build.FINGERPRINT) {
                val capabilities: IntArray? = try {
                    (fourth as t.z_2).b(s).a(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
                } catch (cE4: CameraAccessExceptionCompat) {
                    throw InitializationException(j3_2.a(cE4))
                }
                // Capability 0 is REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE.
                var backwardCompatible = false
                if (capabilities != null) {
                    for (capability in capabilities) {
                        if (capability == 0) {
                            backwardCompatible = true
                            break
                        }
                    }
                }
                // Cameras lacking the backward-compatible capability, including those reporting no
                // capabilities at all, are logged and left out of the available list.
                if (!backwardCompatible) {
                    S3_2.a("Camera2CameraFactory", "Camera $s is filtered out because its capabilities do not contain REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE.")
                    continue
                }
            }
            availableIds.add(s)
        }

        this.fifth = availableIds
        val stateRegistry = R8.c_2(fourth as t.z_2)
        this.first = stateRegistry
        val observable = androidx.camera.core.impl.s_2(stateRegistry)
        this.third = observable
        (stateRegistry.b as ArrayList<Any?>).add(observable)
    }

    /**
     * Stores the arguments in slot order. group is not kept.
     */
    constructor(group: ViewGroup?, firstView: View?, secondView: View?, thirdView: View?, fourthView: View?, fifthView: View?, sixthItem: Any?, seventhItem: Any?, variant: Int) {
        this.variant = variant
        this.first = firstView
        this.second = secondView
        this.third = thirdView
        this.fourth = fourthView
        this.fifth = fifthView
        this.sixth = sixthItem
        this.seventh = seventhItem
    }

    constructor(layout: LinearLayout?, btnConfirmPin: Button?, first: TextView?, second: TextView?, third: TextView?, four: TextView?, five: TextView?) {
        variant = 14

        this.first = layout
        this.second = btnConfirmPin

        this.third = first
        this.fourth = second
        this.fifth = third
        this.sixth = four
        this.seventh = five
    }

    /**
     * layout is not kept. Slot order here differs from the argument order, so first holds btnFund
     * and third holds txtCurrentAirtimeValue.
     */
    constructor(layout: LinearLayout?, txtCurrentAirtimeValue: TextView?, btnFund: Button?, callback: MultiCallback?, txtCurrentAwardValue: TextView?, btnEncash: TextView?, edtAmount: EditText?, txtRemaining: TextView?) {
        variant = 9

        this.third = txtCurrentAirtimeValue
        this.first = btnFund
        this.second = callback
        this.fourth = txtCurrentAwardValue
        this.fifth = btnEncash
        this.sixth = edtAmount
        this.seventh = txtRemaining
    }

    /**
     * layout is not kept. third holds txtHeaderTitle and fourth holds etMobile.
     */
    constructor(layout: LinearLayout?, btnFundFromAwardsAccount: MaterialButton?, etNumber: EditText?, etMobile: EditText?, txtHeaderTitle: TextView?, layoutNumber: TextInputLayout?, layoutMobile: TextInputLayout?, multiCallback: MultiCallback?) {
        variant = 11

        this.first = btnFundFromAwardsAccount
        this.second = etNumber
        this.fourth = etMobile
        this.third = txtHeaderTitle
        this.fifth = layoutNumber
        this.sixth = layoutMobile
        this.seventh = multiCallback
    }

    /**
     * fourth holds the progress indicator and third holds the days text.
     */
    constructor(relativeLayout: RelativeLayout?, ivAdIcon: ImageView?, progressRingToMySubscriptionExpire: LinearProgressIndicator?, txtToMySubscriptionExpireDays: TextView?, txtToMySubscriptionExpireDay: TextView?, txtToMySubscriptionExpireHours: TextView?, txtToMySubscriptionExpireHour: TextView?) {
        variant = 15

        this.first = relativeLayout
        this.second = ivAdIcon
        this.fourth = progressRingToMySubscriptionExpire
        this.third = txtToMySubscriptionExpireDays
        this.fifth = txtToMySubscriptionExpireDay
        this.sixth = txtToMySubscriptionExpireHours
        this.seventh = txtToMySubscriptionExpireHour
    }

    /**
     * Collects the name of each missing required value into one message. For example, with
     * registrationStatus and expiresInSecs unset, it throws "Missing required properties:
     * registrationStatus expiresInSecs". first, third, fourth and seventh may stay null.
     */
    fun build(): O5.a_2 {
        var str2: String
        if ((this.second as PersistedInstallation.RegistrationStatus?) == null) {
            str2 = " registrationStatus"
        } else {
            str2 = ""
        }
        if ((this.fifth as Long?) == null) {
            str2 = str2 + " expiresInSecs"
        }
        if ((this.sixth as Long?) == null) {
            str2 = B.c_2.x(str2, " tokenCreationEpochInSecs")
        }
        if (str2.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + str2)
        }
        return O5.a_2(
            this.first as String?,
            this.second as PersistedInstallation.RegistrationStatus?,
            this.third as String?,
            this.fourth as String?,
            this.fifth as Long?,
            this.sixth as Long?,
            this.seventh as String?
        )
    }

    @Throws(CameraUnavailableException::class)
    fun getCamera(cameraId: String?): androidx.camera.camera2.internal.i_2 {
        // Only ids that passed the constructor's filtering can be opened. Any other id throws
        // IllegalArgumentException.
        if (!(this.fifth as ArrayList<*>).contains(cameraId)) {
            throw IllegalArgumentException("The given camera id is not on the available camera id list.")
        }
        val cameraInfo = getCameraInfo(cameraId)
        val config = this.second as androidx.camera.core.impl.b_2
        val executor: Executor = config.a
        val stateRegistry = this.first as R8.c_2
        val observable = this.third as androidx.camera.core.impl.s_2
        val cameraManager = this.fourth as t.z_2
        val handler: Handler = config.b
        val availability = this.sixth as s.B_2
        return androidx.camera.camera2.internal.i_2(cameraManager, cameraId, cameraInfo, stateRegistry, observable, executor, handler, availability)
    }

    @Throws(CameraUnavailableException::class)
    fun getCameraInfo(cameraId: String?): s.l_2 {
        val obj = this.seventh as HashMap<String?, s.l_2?>
        try {
            var cameraInfoImpl = obj.get(cameraId)
            if (cameraInfoImpl == null) {
                cameraInfoImpl = s.l_2(cameraId, this.fourth as t.z_2)
                obj.put(cameraId, cameraInfoImpl)
            }
            return cameraInfoImpl
        } catch (cE: CameraAccessExceptionCompat) {
            throw j3_2.a(cE)
        }
    }

    /**
     * Null both when there is no fix and when the lookup or conversion throws, so callers cannot
     * tell the two apart.
     */
    fun getLocationEvent(): LocationEvent? {
        try {
            val location = getLastKnownLocation()
            if (location != null) {
                return toLocationEvent(location)
            }
        } catch (e: Exception) {
            // No location available; report none.
        }
        return null
    }

    /**
     * Returns one of the two last known fixes, or null. Any exception, including a failed cast of
     * first to Context, also yields null.
     */
    fun getLastKnownLocation(): Location? {
        val context = this.first as Context
        try {
            val manager = context.getSystemService("location") as LocationManager
            // Both providers are queried only when the check for ACCESS_FINE_LOCATION returns 0.
            // Otherwise that fix is treated as absent.
            val gpsLocation: Location? = if (H0.h.b(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                manager.getLastKnownLocation("gps")
            } else {
                null
            }
            val networkLocation: Location? = if (H0.h.b(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                manager.getLastKnownLocation("network")
            } else {
                null
            }
            if (gpsLocation != null || networkLocation != null) {
                // 0 picks the GPS fix, 1 the network fix, -1 neither.
                var choice = -1
                if (gpsLocation == null) {
                    choice = 1
                } else if (networkLocation == null) {
                    choice = 0
                } else if (gpsLocation.time != 0L || networkLocation.time != 0L) {
                    // Worked example: a GPS fix 2 minutes older with accuracy 5 beats a network
                    // fix with accuracy 20. At 6 minutes older, or with accuracy 25, the network
                    // fix wins. If the GPS fix is newer or equally old, it always wins. A fix
                    // without accuracy counts as Float.MAX_VALUE.
                    val timeDelta = gpsLocation.time - networkLocation.time
                    val gpsAccuracy = if (gpsLocation.hasAccuracy()) gpsLocation.accuracy else Float.MAX_VALUE
                    val networkAccuracy = if (networkLocation.hasAccuracy()) networkLocation.accuracy else Float.MAX_VALUE
                    // An older GPS fix only wins when it is under five minutes older and more accurate.
                    choice = if (timeDelta < 0L && (Math.abs(timeDelta) >= 300000L || !(gpsAccuracy < networkAccuracy))) {
                        1
                    } else {
                        0
                    }
                }
                if (choice == 0) {
                    return gpsLocation
                }
                if (choice == 1) {
                    return networkLocation
                }
            }
        } catch (e: Exception) {
            // Location lookup failed; report none.
        }
        return null
    }

    /**
     * Slots used here: first maps keys to item info, third collects keys that are no longer
     * positioned, fourth and fifth hold items moving in from the start and end, and sixth and
     * seventh hold items moving away to the start and end. Only a holder from the no-argument
     * constructor has these collections.
     */
    fun onMeasured(
        consumedScroll: Int,
        layoutWidth: Int,
        layoutHeight: Int,
        positionedItems: ArrayList<Any?>,
        measuredItemProvider: androidx.compose.foundation.lazy.j_2,
        isVertical: Boolean,
        isLookingAhead: Boolean,
        hasLookaheadOccurred: Boolean
    ) {
        // The previous key index map orders the moving-in lists. The current one, stored in
        // second, orders the moving-away lists and is the previous map on the next pass.
        val previousKeyIndexMap = this.second as androidx.compose.foundation.lazy.layout.o_2?
        val keyIndexMap = measuredItemProvider.a.d
        this.second = keyIndexMap
        val itemCount = positionedItems.size
        for (index in 0 until itemCount) {
            val item = positionedItems[index] as androidx.compose.foundation.lazy.l_2
            val placeableCount = item.b.size
            for (placeableIndex in 0 until placeableCount) {
                (item.b[placeableIndex] as androidx.compose.ui.layout.N_2).i()
            }
        }
        val keyToItemInfoMap = this.first as LinkedHashMap<Any?, Any?>
        // With no tracked items, second is reset and the method returns before any scratch list is
        // read.
        if (keyToItemInfoMap.isEmpty()) {
            keyToItemInfoMap.clear()
            this.second = androidx.compose.foundation.lazy.layout.c_2.b
            return
        }
        val firstItem = kotlin.collections.m_2.s(positionedItems) as androidx.compose.foundation.lazy.l_2?
        if (firstItem != null) {
            val firstIndex = firstItem.a
        }
        // Size along the scroll axis: the height for vertical lists, the width otherwise.
        val mainAxisLayoutSize = if (isVertical) layoutHeight else layoutWidth
        if (isVertical) {
            w3_2.a(0, consumedScroll)
        } else {
            w3_2.a(consumedScroll, 0)
        }
        // Animations are prepared on a lookahead pass, or on a normal pass when no lookahead ran.
        val shouldSetupAnimation = isLookingAhead || !hasLookaheadOccurred
        val movingAwayKeys = this.third as LinkedHashSet<Any?>
        // Every tracked key starts as moving away. Each key still positioned is then removed, so
        // only keys that left the layout stay in the set.
        movingAwayKeys.addAll(keyToItemInfoMap.keys)
        val positionedCount = positionedItems.size
        for (index in 0 until positionedCount) {
            val item = positionedItems[index] as androidx.compose.foundation.lazy.l_2
            movingAwayKeys.remove(item.j)
            val placeables = item.b
            val placeableCount = placeables.size
            for (placeableIndex in 0 until placeableCount) {
                (placeables[placeableIndex] as androidx.compose.ui.layout.N_2).i()
            }
            keyToItemInfoMap.remove(item.j)
        }
        val movingInFromEndBound = this.fifth as ArrayList<Any?>
        val movingInFromStartBound = this.fourth as ArrayList<Any?>
        if (shouldSetupAnimation && previousKeyIndexMap != null) {
            if (movingInFromStartBound.size > 1) {
                kotlin.collections.r_2.l(movingInFromStartBound, androidx.compose.foundation.lazy.h(previousKeyIndexMap, 2))
            }
            if (movingInFromStartBound.size > 0) {
                val item = movingInFromStartBound[0] as androidx.compose.foundation.lazy.l_2
                val mainAxisOffset = 0 - item.o
                kotlin.collections.y_2.b(keyToItemInfoMap, item.j) as androidx.compose.foundation.lazy.g_2
                val offset = item.a(0)
                if (item.c) {
                    u0.i_2.c
                    w3_2.a((offset shr 32).toInt(), mainAxisOffset)
                } else {
                    u0.i_2.c
                    w3_2.a(mainAxisOffset, (offset and 0xffffffffL).toInt())
                }
                throw NullPointerException()
            }
            if (movingInFromEndBound.size > 1) {
                kotlin.collections.r_2.l(movingInFromEndBound, androidx.compose.foundation.lazy.h(previousKeyIndexMap, 0))
            }
            if (movingInFromEndBound.size > 0) {
                val item = movingInFromEndBound[0] as androidx.compose.foundation.lazy.l_2
                val mainAxisSize = item.o
                kotlin.collections.y_2.b(keyToItemInfoMap, item.j) as androidx.compose.foundation.lazy.g_2
                val offset = item.a(0)
                if (item.c) {
                    u0.i_2.c
                    w3_2.a((offset shr 32).toInt(), mainAxisLayoutSize)
                } else {
                    u0.i_2.c
                    w3_2.a(mainAxisLayoutSize, (offset and 0xffffffffL).toInt())
                }
                throw NullPointerException()
            }
        }
        val movingAwayToEndBound = this.seventh as ArrayList<Any?>
        val movingAwayToStartBound = this.sixth as ArrayList<Any?>
        val iterator = movingAwayKeys.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val index = keyIndexMap.b(key)
            // A key missing from the current index map (index -1) is dropped from tracking.
            if (index != -1) {
                measuredItemProvider.a(index).q = true
                kotlin.collections.y_2.b(keyToItemInfoMap, key) as androidx.compose.foundation.lazy.g_2
                throw NullPointerException()
            }
            keyToItemInfoMap.remove(key)
        }
        if (movingAwayToStartBound.size > 1) {
            kotlin.collections.r_2.l(movingAwayToStartBound, androidx.compose.foundation.lazy.h(keyIndexMap, 3))
        }
        // Start-bound items stack backwards from the start. With sizes 30 and 40 and no lookahead,
        // they are placed at -30 and -70. During lookahead, the offsets are taken from the first
        // positioned item's m instead of 0.
        val startCount = movingAwayToStartBound.size
        var accumulatedStartOffset = 0
        for (index in 0 until startCount) {
            val item = movingAwayToStartBound[index] as androidx.compose.foundation.lazy.l_2
            accumulatedStartOffset += item.o
            item.c(
                if (isLookingAhead) (kotlin.collections.m_2.q(positionedItems) as androidx.compose.foundation.lazy.l_2).m - accumulatedStartOffset else 0 - accumulatedStartOffset,
                layoutWidth,
                layoutHeight
            )
            if (shouldSetupAnimation) {
                initializeAnimation(item)
                throw NullPointerException()
            }
        }
        if (movingAwayToEndBound.size > 1) {
            kotlin.collections.r_2.l(movingAwayToEndBound, androidx.compose.foundation.lazy.h(keyIndexMap, 1))
        }
        // End-bound items stack after the end. With a layout size of 500 and sizes 30 and 40, they
        // are placed at 500 and 530. During lookahead, they start at the last positioned item's m
        // + o.
        val endCount = movingAwayToEndBound.size
        var accumulatedEndOffset = 0
        for (index in 0 until endCount) {
            val item = movingAwayToEndBound[index] as androidx.compose.foundation.lazy.l_2
            val mainAxisOffset: Int
            if (isLookingAhead) {
                val lastItem = kotlin.collections.m_2.w(positionedItems) as androidx.compose.foundation.lazy.l_2
                mainAxisOffset = lastItem.m + lastItem.o + accumulatedEndOffset
            } else {
                mainAxisOffset = mainAxisLayoutSize + accumulatedEndOffset
            }
            accumulatedEndOffset += item.o
            item.c(mainAxisOffset, layoutWidth, layoutHeight)
            if (shouldSetupAnimation) {
                initializeAnimation(item)
                throw NullPointerException()
            }
        }
        // Reversing puts start-bound items back in main-axis order before they are prepended, so
        // positionedItems stays ordered from start to end.
        Collections.reverse(movingAwayToStartBound)
        positionedItems.addAll(0, movingAwayToStartBound)
        positionedItems.addAll(movingAwayToEndBound)
        // All scratch collections are emptied so the next pass starts clean. keyToItemInfoMap is
        // kept across passes.
        movingInFromStartBound.clear()
        movingInFromEndBound.clear()
        movingAwayToStartBound.clear()
        movingAwayToEndBound.clear()
        movingAwayKeys.clear()
    }

    /**
     * Each field is null when location is null or the fix lacks that value. Vertical accuracy is
     * only read on API 26 and above. third and fourth are passed through as the two trailing
     * Booleans, and both branches build the same event.
     */
    fun toLocationEvent(location: Location?): LocationEvent {
        when (variant) {
            2 -> {
                val event = LocationEvent(
                    if (location == null) null else location.latitude,
                    if (location == null) null else location.longitude,
                    if (location == null) null else location.time,
                    if (location == null || !location.hasAccuracy()) null else location.accuracy,
                    if (Build.VERSION.SDK_INT >= 26 && location != null && location.hasVerticalAccuracy()) location.verticalAccuracyMeters else null,
                    if (location == null || !location.hasBearing()) null else location.bearing,
                    if (location == null || !location.hasSpeed()) null else location.speed,
                    if (location == null || !location.hasAltitude()) null else location.altitude,
                    if (location != null) location.provider else null,
                    this.third as Boolean?,
                    this.fourth as Boolean?
                )
                return event
            }
            else -> {
                val event = LocationEvent(
                    if (location == null) null else location.latitude,
                    if (location == null) null else location.longitude,
                    if (location == null) null else location.time,
                    if (location == null || !location.hasAccuracy()) null else location.accuracy,
                    if (Build.VERSION.SDK_INT >= 26 && location != null && location.hasVerticalAccuracy()) location.verticalAccuracyMeters else null,
                    if (location == null || !location.hasBearing()) null else location.bearing,
                    if (location == null || !location.hasSpeed()) null else location.speed,
                    if (location == null || !location.hasAltitude()) null else location.altitude,
                    if (location != null) location.provider else null,
                    this.third as Boolean?,
                    this.fourth as Boolean?
                )
                return event
            }
        }
    }

    /**
     * Null is rejected here, so build reports registrationStatus as missing only when this setter
     * was never called.
     */
    fun setRegistrationStatus(registrationStatus: PersistedInstallation.RegistrationStatus?) {
        if (registrationStatus == null) {
            throw NullPointerException("Null registrationStatus")
        }
        this.second = registrationStatus
    }

    fun initializeAnimation(item: androidx.compose.foundation.lazy.l_2) {
        kotlin.collections.y_2.b(this.first as LinkedHashMap<Any?, Any?>, item.j) as androidx.compose.foundation.lazy.g_2
        throw NullPointerException()
    }

    companion object {
        @JvmStatic
        fun arrayToHashSet(items: Array<Any?>?): HashSet<Any?> {
            val set = HashSet<Any?>()
            if (items != null) {
                for (item in items) {
                    set.add(item)
                }
            }
            return set
        }

        // Looks up each child view in turn and reports the first one that is missing.
        @JvmStatic
        fun bind(view: View): MultiPurposeHolder {
            // missingId always names the view being looked up, so the exception reports the first
            // absent child. The root must be a LinearLayout, or the cast throws
            // ClassCastException.
            var missingId = 2131361914
            val button = c0_2.a(view, 2131361914) as Button?
            if (button != null) {
                missingId = 2131362767
                val firstText = c0_2.a(view, 2131362767) as TextView?
                if (firstText != null) {
                    missingId = 2131362773
                    val secondText = c0_2.a(view, 2131362773) as TextView?
                    if (secondText != null) {
                        missingId = 2131362780
                        val thirdText = c0_2.a(view, 2131362780) as TextView?
                        if (thirdText != null) {
                            missingId = 2131362826
                            val fourthText = c0_2.a(view, 2131362826) as TextView?
                            if (fourthText != null) {
                                missingId = 2131362845
                                val fifthText = c0_2.a(view, 2131362845) as TextView?
                                if (fifthText != null) {
                                    return MultiPurposeHolder(view as LinearLayout, button, firstText, secondText, thirdText, fourthText, fifthText)
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
