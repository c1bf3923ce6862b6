package mw.co.tnm.topup.tnmsmartapp.home.mpamba.bills.subscriptions

import A.FlagState
import D.LifecycleCallback
import J4.Transformer
import O8.EnumLabel
import W3.FailureListener
import Y8.CaptureSessionCompat
import android.content.Intent
import android.content.res.Resources
import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Size
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.camera.camera2.internal.CaptureSession
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.media3.common.Format
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.internal.measurement.K1_2
import com.google.android.gms.internal.mlkit_vision_common.S3_2
import com.google.android.gms.location.LocationAvailability
import com.bralatro.mcc.api.types.DataSnapshotProvider
import i2.SubtitleParseResult
import i2.SubtitleResult
import java.util.Collections
import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.CancellationException
import app.adapters.ItemsAdapter
import mw.co.tnm.topup.tnmsmartapp.data.models.Band
import mw.co.tnm.topup.tnmsmartapp.data.models.incident.Data
import mw.co.tnm.topup.tnmsmartapp.data.models.mpamba.Kyc
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.receipts.ReceiptsActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.AtmWithdrawActivity
import mw.co.tnm.topup.tnmsmartapp.home.mpamba.withdraw.ConfirmMpambaWithdrawActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.RechargesFragment
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.BuyMpambaBundleActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.mpamba.ConfirmMpambaRechargeActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.topup.TopUpActivity
import mw.co.tnm.topup.tnmsmartapp.home.recharges.yanga.YangaBundlesActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.CategorySelectedListener
import mw.co.tnm.topup.tnmsmartapp.home.services.incident.ReportIncidentActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.KeepMyNumberActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.keep.ValidityCheckActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.mpamba.card.DebitCardActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.rating.RateUsActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.ChangePasswordActivity
import mw.co.tnm.topup.tnmsmartapp.home.settings.SetMpambaPinActivity
import org.codehaus.jackson.map.AnnotationIntrospector
import q2.WebvttCueBuilder
import r1.MimeTypeUtil
import s.CaptureSessionHolder
import s5.CharsetHolder
import s7.FutureCallback
import t.CaptureSessionCallbackHandler
import t.CaptureSessionImplApi28
import t1.Cue
import t1.CueBuilder
import u1.Assertions
import u1.MediaUtil
import u1.ParsableByteArray
import u2.SubtitleParserFactory
import v.RegisteredType
import v.TypeRegistry
import y7.DisposableEmitter

/**
 * Shared implementation whose behaviour depends on [kind]; [delegate] holds the object each variant works on.
 */
class TrackNameFormatter(@JvmField val kind: Int, @JvmField val delegate: Any?) :
    Observer<Any?>, Transformer, i2.h, LifecycleCallback, SubtitleParserFactory,
    FailureListener, FutureCallback {

    /**
     * Kind 20 gets a FlagState, kind 29 the registered instance, and every other kind a
     * ParsableByteArray. The other constructors fix kinds 17, 23, 25 and 28 to their own delegate
     * types.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            20 -> FlagState()
            29 -> TypeRegistry.instance.get(RegisteredType::class.java) as RegisteredType
            else -> ParsableByteArray()
        }
    )

    constructor(resources: Resources) : this(25, resources)

    override fun parseWebvttSample(
        bytes: ByteArray,
        offset: Int,
        length: Int,
        output: u1.c_2
    ) {

        // Only the kind-based constructor (kinds other than 20 and 29) stores a ParsableByteArray
        // here. The limit is set to offset + length so boxes past this sample are never read.
        val sampleData = delegate as ParsableByteArray
        sampleData.reset(bytes, offset + length)
        sampleData.G(offset)
        val cues = ArrayList<Cue>()
        // Every top-level box needs at least an 8-byte header. A shorter tail fails the assertion
        // instead of being skipped.
        while (sampleData.a() > 0) {
            Assertions.e(
                "Incomplete Mp4Webvtt Top Level box header found.", sampleData.a() >= 8
            )
            val boxSize = sampleData.g()
            val boxType: Int = sampleData.g()
            // 'vttc' box
            if (boxType == 1987343459) {
                // The box size counts its own 8-byte header, so a 'vttc' box of size 40 leaves 32
                // bytes for its child boxes. This loop consumes exactly that many bytes.
                var remainingCueBoxBytes = boxSize - 8
                var cueText: CharSequence? = null
                var cueBuilder: CueBuilder? = null
                while (remainingCueBoxBytes > 0) {
                    Assertions.e("Incomplete vtt cue box header found.", remainingCueBoxBytes >= 8)
                    val payloadBoxSize = sampleData.g()
                    val payloadBoxType = sampleData.g()
                    // Each child uses 8 header bytes plus its payload. For example, a child of
                    // size 20 has 12 payload bytes and lowers the remaining count by 20 in total.
                    remainingCueBoxBytes -= 8
                    val payloadLength = payloadBoxSize - 8
                    val boxPayload = String(sampleData.a, sampleData.b, payloadLength, CharsetHolder.charset)
                    sampleData.H(payloadLength)
                    remainingCueBoxBytes -= payloadLength
                    // 'sttg' box: cue settings
                    if (payloadBoxType == 1937011815) {
                        val settingsBuilder = WebvttCueBuilder()
                        q2.h.e(boxPayload, settingsBuilder)
                        cueBuilder = settingsBuilder.toCueBuilder()
                        // Settings are kept until the cue box ends, so 'sttg' and 'payl' can come
                        // in either order. If either appears twice, the later one wins.
                        continue
                    }
                    // 'payl' box: cue text
                    if (payloadBoxType == 1885436268) {
                        cueText = q2.h.f(null, boxPayload.trim { it <= ' ' }, Collections.emptyList())
                    }
                }
                // A cue box without a 'payl' child still produces a cue, with empty text.
                if (cueText == null) {
                    cueText = ""
                }
                val cue: Cue
                if (cueBuilder != null) {
                    cueBuilder.text = cueText
                    cue = cueBuilder.build()
                } else {
                    val defaultBuilder = WebvttCueBuilder()
                    defaultBuilder.text = cueText
                    cue = defaultBuilder.toCueBuilder().build()
                }
                cues.add(cue)
                continue
            }
            // Peers of the cue box are ignored.
            sampleData.H(boxSize - 8)
        }
        output.a(
            SubtitleResult(
                cues,
                -9223372036854775807L,
                -9223372036854775807L
            )
        )
    }

    /**
     * Only the player view is stored. The layout argument is unused.
     */
    constructor(layout: ConstraintLayout?, playerView: PlayerView?) : this(28, playerView)


    /**
     * The map keys must all be constants of a single enum.
     */
    constructor(values: HashMap<*, *>) : this(17, EnumMap<Nothing, Any?>(values as Map<Nothing, Any?>))

    override fun onStart() {}

    /**
     * The array must have exactly three elements, in the order String, Int, Boolean. Nulls pass
     * the casts, but wrong types throw ClassCastException. They are passed on in a different
     * order.
     */
    override fun apply(`object`: Any?): Any? {
        val elements = `object` as Array<Any?>
        if (elements.size != 3) {
            throw java.lang.IllegalArgumentException("Array of size 3 expected but got " + elements.size)
        }
        val groupId = elements[0] as String?
        val factoryId = elements[1] as Int?
        val instanceId = elements[2] as Boolean?
        return DataSnapshotProvider.c(factoryId, instanceId, groupId)
    }

    fun setEnabledState(index: Int, enabled: Boolean) {
        val mutableFlags = delegate as FlagState
        if (enabled) mutableFlags.addIndex(index)
    }

    override fun notifyLocationAvailability(`object`: Any?) {
        (`object` as y4.b_2?)!!.onLocationAvailability(delegate as LocationAvailability?)
    }

    override fun handleVoid(result: Any?) {}

    fun buildLanguageOrLabelString(format: Format): String {
        val language = format.d
        val empty = TextUtils.isEmpty(language)
        var displayName: String
        // An empty tag or "und" gives no language name. The label is then used only if the role
        // string is also empty.
        if (!empty && "und" != language) {
            val sdkInt = MediaUtil.SDK_INT
            // forLanguageTag parses full tags such as "pt-BR". Before API 21 the whole value is
            // treated as a language code.
            val locale = if (sdkInt >= 21) Locale.forLanguageTag(language) else Locale(language)
            val displayLocale: Locale = if (sdkInt >= 24) {
                // The DISPLAY category exists only from API 24.
                Locale.getDefault(Locale.Category.DISPLAY)
            } else {
                Locale.getDefault()
            }
            displayName = locale.getDisplayName(displayLocale)
            if (!TextUtils.isEmpty(displayName)) {
                try {
                    // Advancing one code point keeps a surrogate pair whole when the first
                    // character is uppercased in the display locale.
                    val firstCodePointEnd = displayName.offsetByCodePoints(0, 1)
                    displayName = displayName.substring(0, firstCodePointEnd).uppercase(displayLocale) +
                            displayName.substring(firstCodePointEnd)
                } catch (e: IndexOutOfBoundsException) {
                    // Keep the display name unchanged.
                }
            } else {
                displayName = ""
            }
        } else {
            displayName = ""
        }
        var trackName = joinWithSeparator(displayName, buildRoleString(format))
        if (TextUtils.isEmpty(trackName)) {
            val label = format.b
            trackName = if (!TextUtils.isEmpty(label)) label else ""
        }
        return trackName
    }

    fun buildRoleString(format: Format): String {
        val resources = delegate as Resources
        // Each role bit that is set adds its string in this fixed order. Mask 0x440 matches if
        // either of its two bits is set.
        var roleString: String = if ((format.f and 2) != 0) resources.getString(2131886243) else ""
        val roleFlags = format.f
        if ((roleFlags and 4) != 0) {
            roleString = joinWithSeparator(roleString, resources.getString(2131886246))
        }
        if ((roleFlags and 8) != 0) {
            roleString = joinWithSeparator(roleString, resources.getString(2131886245))
        }
        return if ((roleFlags and 0x440) != 0) {
            joinWithSeparator(roleString, resources.getString(2131886244))
        } else {
            roleString
        }
    }

    fun getOutputSizes(format: Int): Array<Size>? {
        val map: StreamConfigurationMap = delegate as StreamConfigurationMap
        // PRIVATE sizes are looked up through the SurfaceTexture class rather than by format
        // number.
        return if (format == ImageFormat.PRIVATE) {
            map.getOutputSizes(SurfaceTexture::class.java)
        } else {
            map.getOutputSizes(format)
        }
    }

    fun getTrackName(format: Format): String {
        // Track type: 1 audio, 2 video, -1 unknown
        var trackType = MimeTypeUtil.getTrackType(format.m)
        val channelCount = format.z
        val height = format.s
        val width = format.r
        if (trackType == -1) {
            var audioMimeType: String? = null
            val codecs = format.j
            // When the MIME type gives no track type, the codecs decide. Any video codec makes it
            // video; otherwise any audio codec makes it audio. Video is checked first, so
            // "avc1.64001F, mp4a.40.2" is video.
            val videoMimeType: String? = run findVideo@{
                if (codecs != null) {
                    val codecList = if (TextUtils.isEmpty(codecs)) {
                        emptyList()
                    } else {
                        // Splitting on commas with surrounding whitespace turns " a , b " into
                        // ["a", "b"].
                        codecs.trim { it <= ' ' }.split(Regex("(\\s*,\\s*)"))
                    }
                    for (codec in codecList) {
                        val mimeType = MimeTypeUtil.getMediaMimeType(codec)
                        if (mimeType != null && MimeTypeUtil.isVideo(mimeType)) {
                            return@findVideo mimeType
                        }
                    }
                }
                null
            }
            if (videoMimeType == null) {
                if (codecs != null) {
                    val codecList = if (TextUtils.isEmpty(codecs)) {
                        emptyList()
                    } else {
                        codecs.trim { it <= ' ' }.split(Regex("(\\s*,\\s*)"))
                    }
                    for (codec in codecList) {
                        val mimeType = MimeTypeUtil.getMediaMimeType(codec)
                        if (mimeType != null && MimeTypeUtil.isAudio(mimeType)) {
                            audioMimeType = mimeType
                            break
                        }
                    }
                }
                // With no usable codec, any known width or height means video. A known channel
                // count or format.A means audio. Otherwise the type stays unknown.
                trackType = if (audioMimeType == null) {
                    if (width != -1 || height != -1) {
                        2
                    } else if (channelCount == -1 && format.A == -1) {
                        -1
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else {
                trackType = 2
            }
        }
        val resources = delegate as Resources
        val bitrate = format.i
        val trackName: String = if (trackType == 2) {
            joinWithSeparator(
                buildRoleString(format),
                if (width != -1 && height != -1) resources.getString(2131886242, width, height) else "",
                if (bitrate != -1) resources.getString(2131886240, bitrate / 1E06F) else ""
            )
        } else if (trackType == 1) {
            joinWithSeparator(
                buildLanguageOrLabelString(format),
                if (channelCount != -1 && channelCount >= 1) {
                    resources.getString(
                        when (channelCount) {
                            1 -> 2131886241
                            2 -> 2131886252
                            6, 7 -> 2131886254
                            8 -> 2131886255
                            else -> 2131886253
                        }
                    )
                } else {
                    ""
                },
                if (bitrate != -1) resources.getString(2131886240, bitrate / 1E06F) else ""
            )
        } else {
            buildLanguageOrLabelString(format)
        }
        // When every part is empty, this falls back to a string built from the raw language code.
        // If that code is blank, a fixed string is used.
        if (trackName.length != 0) {
            return trackName
        }
        val language = format.d
        return if (language != null && !language.trim { it <= ' ' }.isEmpty()) {
            resources.getString(2131886257, language)
        } else {
            resources.getString(2131886256)
        }
    }

    /**
     * Empty items are skipped. The first non-empty item is used as is, and each later one is
     * merged with the result through a format string. ("", "A", "", "B") gives format("A", "B").
     * Resources are read only when at least two items are non-empty.
     */
    fun joinWithSeparator(vararg items: String): String {
        var result = ""
        for (item in items) {
            if (item.length > 0) {
                result = if (TextUtils.isEmpty(result)) {
                    item
                } else {
                    (delegate as Resources).getString(2131886239, result, item)
                }
            }
        }
        return result
    }

    override fun parseSamples(bytes: ByteArray, offset: Int, length: Int): SubtitleParseResult? {
        return K1_2.a(this, bytes, length)
    }

    /**
     * An emitter that is already disposed receives nothing. Otherwise the error is delivered first
     * and the emitter is then disposed.
     */
    override fun onFailed(exception: Exception) {
        val emitter: DisposableEmitter = delegate as DisposableEmitter
        if (emitter.isDisposed) {
            return
        }
        emitter.onError(exception)
        emitter.dispose()
    }

    /**
     * From API 28 the session is wrapped without a handler. Older versions route callbacks through
     * the given handler.
     */
    constructor(
        cameraCaptureSession: CameraCaptureSession?,
        handler: Handler?
    ) : this(
        23,
        if (Build.VERSION.SDK_INT >= 28) CaptureSessionImplApi28(cameraCaptureSession, null) else CaptureSessionCompat(
            cameraCaptureSession,
            CaptureSessionCallbackHandler(handler)
        )
    )


    /**
     * The kind decides which screen the delegate is. Any kind not listed falls to the last branch,
     * so its delegate must then be a SetMpambaPinActivity.
     */
    override fun onChanged(value: Any?) {

        when (kind) {
            0 -> {
                val message = value as String
                val context: PayBettingActivity = delegate as PayBettingActivity
                context.loadingDialog?.dismiss()
                context.showMessage(message)
            }
            1 -> {
                val message = value as String
                val context: PayDstvActivity = delegate as PayDstvActivity
                context.alertDialog?.dismiss()
                context.showMessage(message)
            }
            2 -> {
                val message = value as String
                val context: PayPackagedMerchantActivity = delegate as PayPackagedMerchantActivity
                context.alertDialog?.dismiss()
                context.showMessage(message)
            }
            3 -> {
                val receiptsList = value as List<*>?
                val context: ReceiptsActivity = delegate as ReceiptsActivity
                var adapter: ItemsAdapter? = null
                // The refresh indicator and the dialog are stopped before the result is checked,
                // so they clear even for a null list.
                context.binding.swipeRefreshLayout.isRefreshing = false
                context.loadingDialog?.dismiss()
                if (receiptsList != null && receiptsList.isEmpty()) {
                    context.binding.emptyView.visibility = View.VISIBLE
                }
                context.binding.recyclerView.layoutManager = LinearLayoutManager(context)
                // A null list leaves the adapter null and clears the list view. Each non-null
                // result is added to both lists, so repeated results build up.
                if (receiptsList != null) {
                    context.tempReceiptsList.addAll(receiptsList)
                    context.receiptsList.addAll(receiptsList)
                    adapter = ItemsAdapter(1, context.tempReceiptsList)
                }
                context.binding.recyclerView.adapter = adapter
            }
            4 -> {
                val kyc = value as Kyc
                val context: AtmWithdrawActivity = delegate as AtmWithdrawActivity
                context.alertDialog?.dismiss()
                val intent = Intent(context, ConfirmMpambaWithdrawActivity::class.java)
                intent.putExtra("NAME", "ATM Withdraw")
                intent.putExtra("PRICE", kyc.price)
                intent.putExtra("TRANSACTION_FEE", kyc.transactionFee)
                // Amount and description are read from the inputs when the result arrives, not
                // when the request was sent.
                intent.putExtra("AMOUNT", (context.binding.amountInput as EditText).text.toString())
                intent.putExtra("DESCRIPTION", (context.binding.descriptionInput as EditText).text.toString())
                context.startActivity(intent)
            }
            5 -> {
                val context: RechargesFragment = delegate as RechargesFragment
                context.progressDialog?.dismiss()
                context.showMessage("Offer purchased successfully")
            }
            6 -> {
                val message = value as String
                val context: BuyMpambaBundleActivity = delegate as BuyMpambaBundleActivity
                context.alertDialog?.dismiss()
                context.showResult(message)
            }
            7 -> {
                val message = value as String
                val context: ConfirmMpambaRechargeActivity = delegate as ConfirmMpambaRechargeActivity
                context.dialog?.dismiss()
                context.showMessage(message)
            }
            8 -> {
                val message = value as String
                val context: TopUpActivity = delegate as TopUpActivity
                context.dialog?.dismiss()
                context.showMessage(message)
            }
            9 -> {
                val message = value as String
                val context: YangaBundlesActivity = delegate as YangaBundlesActivity
                context.loadingDialog?.dismiss()
                context.showMessage(message)
            }
            10 -> {
                val incidents = value as List<Data>
                val context: ReportIncidentActivity = delegate as ReportIncidentActivity
                context.loadingDialog?.dismiss()
                val names = ArrayList<String?>()
                // Names and ids are added in the same order, so spinner position i matches
                // allCategories[i] only while the list starts empty.
                for (i in incidents.indices) {
                    names.add(incidents[i].category.name)
                    context.allCategories.add(incidents[i].category.id)
                }
                val items: List<String?> = ArrayList(names)
                val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, items)

                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                (context.binding.categorySpinner as Spinner).adapter = adapter
                (context.binding.categorySpinner as Spinner).onItemSelectedListener =
                    CategorySelectedListener(context, incidents)
            }
            11 -> {
                val bands = value as List<Band>
                val context: KeepMyNumberActivity = delegate as KeepMyNumberActivity
                context.progressDialog?.dismiss()
                // At least three bands are required; fewer throws IndexOutOfBoundsException. The
                // list is also kept in a static field shared across instances.
                KeepMyNumberActivity.bands = bands
                context.binding.firstBandLabel.text = bands[0].label
                context.binding.firstBandPrice.text = bands[0].price
                context.binding.secondBandLabel.text = bands[1].label
                context.binding.secondBandPrice.text = bands[1].price
                context.binding.thirdBandLabel.text = bands[2].label
                context.binding.thirdBandPrice.text = bands[2].price
            }
            12 -> {
                val context: ValidityCheckActivity = delegate as ValidityCheckActivity
                context.alertDialog?.dismiss()
                // A null value throws NullPointerException here.
                context.showMessage(value!!.toString())
            }
            13 -> {
                val message = value as String
                val context: DebitCardActivity = delegate as DebitCardActivity
                context.loadingDialog?.dismiss()
                context.showMessage(message)
            }
            14 -> {
                val message = value as String
                val context: RateUsActivity = delegate as RateUsActivity
                context.submitDialog?.dismiss()
                context.showMessage(message)
            }
            15 -> {
                val context: ChangePasswordActivity = delegate as ChangePasswordActivity
                context.alertDialog?.dismiss()
                context.onPasswordChanged()
            }
            else -> {
                val message = value as String
                val context: SetMpambaPinActivity = delegate as SetMpambaPinActivity
                context.alertDialog?.dismiss()
                context.showMessage(message)
            }
        }
    }

    /**
     * All of this runs under the session's lock. The holder is always stopped. Logging and the
     * call to b() happen only in the listed states, and never for a cancellation.
     */
    override fun onFailure(t: Throwable) {
        val session = delegate as CaptureSession
        synchronized(session.a) {
            (session.e.b as CaptureSessionHolder).stop()
            when (session.l) {
                CaptureSession.State.OPENING, CaptureSession.State.CLOSED, CaptureSession.State.RELEASING -> {
                    if (t !is CancellationException) {
                        S3_2.h(
                            "CaptureSession",
                            "Opening session with fail " + session.l,
                            t
                        )
                        session.b()
                    }
                }
                else -> {}
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromEnumClass(enumClass: Class<*>, intr: AnnotationIntrospector?): TrackNameFormatter {
            // An enum constant with a body is an anonymous subclass, so its superclass holds the
            // constants. For a non-enum class, enumConstants is null and this throws.
            val cls: Class<*>? = if (enumClass.superclass != Enum::class.java) enumClass.superclass else enumClass
            val enumValues = cls!!.enumConstants as Array<Enum<*>>?
                ?: throw IllegalArgumentException("Can not determine enum constants for Class " + enumClass.name)
            val enumMap = HashMap<Enum<*>, Any?>()
            for (en in enumValues) {
                val name = intr!!.findEnumValue(en)
                enumMap[en] = EnumLabel(name)
            }
            // An enum with no constants leaves the map empty. EnumMap cannot copy an empty
            // non-EnumMap map and throws IllegalArgumentException.
            return TrackNameFormatter(enumMap)
        }
    }
}
