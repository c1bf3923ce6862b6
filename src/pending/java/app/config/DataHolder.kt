/*
 * Wraps two untyped slots, primary and secondary, whose contents depend on which constructor built
 * the holder; the integer type records that choice. Each method casts the slots back to the types
 * its matching constructor stored, so calling a method on a holder built for another use fails
 * with a ClassCastException. The code covers Preference rows in a WorkDatabase, resource string
 * lookup, image decode options, closed caption track setup and parsing, and the choice of an
 * object constructor for a type token. It also forwards media load events after remapping their
 * period id, publishes camera states, loads constraint sets from XML, narrows window insets over
 * pager children, reads a cached flag value and forwards reactive callbacks.
 */
package app.config

import app.dispatch2.DispatchTask
import mediasource.LoadErrorTask
import mediasource.LoadInfo
import mediasource.MediaLoadData
import mediasource.MediaPeriodKey
import mediasource.MediaSourceListener
import extractor.CaptionReader
import extractor.ExtractorOutputSink
import androidx.lifecycle.Observer
import checks.Checks
import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.util.Xml
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.camera.core.CameraState
import androidx.camera.core.impl.CameraInternal
import androidx.core.view.G0_2
import androidx.core.view.a0_2
import androidx.core.view.w_2
import androidx.lifecycle.G_2
import androidx.media3.exoplayer.O_2
import androidx.media3.exoplayer.Q_2
import androidx.media3.exoplayer.T_2
import androidx.media3.exoplayer.Y_2
import androidx.work.impl.WorkDatabase
import analytics.EventTimeInfo
import bitmap.HardwareBitmapPolicy
import camerastate.PublicCameraState
import camerastate.StateError
import coil.request.CachePolicy
import coil.request.NullRequestDataException
import coil.size.Scale
import com.google.android.gms.internal.measurement.X0_2
import com.google.android.gms.internal.mlkit_vision_common.S3_2
import com.google.gson.reflect.TypeToken
import com.google.maps.internal.EncodedPolylineInstanceCreator
import common.Assert
import common.ParsableBytes
import common.SystemTaskHandler
import connection.ConnectionCallbacks
import connection.DisconnectAction
import constraint.ConstraintEntry
import constraint.ConstraintSetData
import constraint.CustomAttributeParser
import disposal.DisposableHandle
import io.reactivex.rxjava3.internal.disposables.DisposableHelper
import linkedmap.LinkedMapFactory
import list.ListFactory
import media.EventFlags
import media.FormatBuilder
import media.MimeTypeUtil
import navmap.NavigableMapFactory
import pager.PagerView
import queue.QueueFactory
import reactive.Emitter
import reactive.ResultObserver
import reactive.Source
import reflect.AccessHelper
import request.DecodeOptions
import request.ErrorOutcome
import request.ImageLoadRequest
import session.SessionEventListener
import sizing.TargetSize
import sizing.UndefinedDimension
import sortedset.SortedSetFactory
import textwatch.EditTextWatcher
import textwatch.EditableFactory
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.util.Collections
import java.util.EnumSet
import java.util.Objects
import java.util.Queue
import java.util.SortedMap
import java.util.SortedSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentNavigableMap
import java.util.concurrent.atomic.AtomicReference
import org.xmlpull.v1.XmlPullParserException
import tracks.RemoteSendMoneyRepository

/**
 * Holder whose two slots, [primary] and [secondary], carry different objects
 * depending on [type]; each constructor sets up one kind.
 */
@Suppress("UNCHECKED_CAST")
class DataHolder : ResultObserver, Source,
    MediaSourceListener,
    SessionEventListener,
    com.google.android.gms.internal.clearcut.g_2,
    w_2
{

    // Set by every constructor; 0, 1, 4, 8, 14, 15, 18, 19, 20 and 24 are fixed by their
    // constructors, while the others come from the caller. Only toString branches on it, and only
    // for 14.
    val type: Int

    // Its runtime type depends on the constructor, for example a WorkDatabase, Resources, Context,
    // Rect, List or EventFlags; it stays null when the (kind, flag) constructor is used.
    var primary: Any? = null

    // Partner of primary, holding the object that constructor pairs with it, such as the insert
    // adapter, package name, observer array, LiveData-like holder or handler source.
    var secondary: Any? = null

    companion object
    {
        // Builds the failed-request outcome. For a NullRequestDataException the fallback drawable,
        // resource id and default are tried first, and the error triple is used only when that
        // call returns null. Any other error uses only the error triple. The drawable may end up
        // null.
        @JvmStatic
        fun createErrorResult(request: ImageLoadRequest, error: Throwable): ErrorOutcome {
            val drawable: Drawable?
            if (error is NullRequestDataException)
            {
                drawable = coil.util.e_2.b(request, request.fallbackDrawable, request.fallbackResId, request.defaults.fallback) ?: coil.util.e_2.b(
                    request, request.errorDrawable, request.errorResId, request.defaults.error
                )
            } else {
                drawable = coil.util.e_2.b(request, request.errorDrawable, request.errorResId, request.defaults.error)
            }
            return ErrorOutcome(drawable, request, error)
        }
    }

    // Kind 7 wraps a DataOutputStream around a ByteArrayOutputStream with a 512-byte initial
    // buffer, so bytes written through secondary collect in primary. Every other kind gets two
    // empty Rects.
    constructor(kind: Int)
    {
        type = kind
        when(kind) {
            7 ->
            {
                val byteArrayOutputStream = ByteArrayOutputStream(512)
                primary = byteArrayOutputStream
                secondary = DataOutputStream(byteArrayOutputStream)
            }
            else ->
            {
                primary = Rect()
                secondary = Rect()
            }
        }
    }

    // Takes the secondary value before the primary value, the reverse of the parameter order in
    // the four-argument constructor below.
    constructor(kind: Int, secondaryValue: Any?, primaryValue: Any?)
    {
        type = kind
        secondary = secondaryValue
        primary = primaryValue
    }

    constructor(kind: Int, primaryValue: Any?, secondaryValue: Any?, neededOS: Boolean)
    {
        type = kind
        primary = primaryValue
        secondary = secondaryValue
    }

    // Only type is set; primary and secondary both stay null.
    constructor(kind: Int, flag: Boolean)
    {
        type = kind
    }

    // The Rect in primary is scratch space that E overwrites on each call, and the pager in
    // secondary supplies the children whose insets are compared.
    constructor(pager: PagerView)
    {
        type = 4
        secondary = pager
        primary = Rect()
    }

    // The package name in secondary comes from a fixed resource id, and getStringByName then
    // resolves names against that package.
    constructor(context: Context)
    {
        type = 8
        Checks.notNull(context)
        val resources = context.resources
        primary = resources
        secondary = resources.getResourcePackageName(2131886172)
    }

    // Array.asList returns a List view backed by the given array rather than a separate copy;
    // subscribe iterates it to register each API.
    constructor(context: Context, apis: Array<com.google.android.gms.common.api.e_2<*>>)
    {
        type = 18
        primary = context
        secondary = apis.asList()
    }

    constructor(group: ViewGroup, primaryValue: Any?, secondaryValue: Any?, kind: Int)
    {
        type = kind
        primary = primaryValue
        secondary = secondaryValue
    }

    // Adds a watcher to the EditText and installs a shared editable factory on it. The factory is
    // created once per process with a double-checked lock.
    constructor(editText: EditText)
    {
        type = 1
        primary = editText
        val watcher = EditTextWatcher(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)
        // This unlocked check skips the lock once the factory exists. The second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (EditableFactory.instance == null)
        {
            synchronized(EditableFactory.lock) {
                if (EditableFactory.instance == null) {
                    val factory = EditableFactory()
                    // Class.forName is called with initialize=false, so the class is looked up but
                    // not initialised. Any failure is swallowed, leaving watcherClass unset, yet
                    // the factory is still published.
                    try {
                        EditableFactory.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false, EditableFactory::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    EditableFactory.instance = factory
                }
            }
        }
        editText.setEditableFactory(EditableFactory.instance!!)
    }

    // secondary starts holding a CLOSED state with no error, so the first updatePublicState call
    // compares its new state against CLOSED.
    constructor(registry: androidx.camera.core.impl.s_2)
    {
        type = 20
        primary = registry
        secondary = G_2<PublicCameraState>()
        (secondary as G_2<PublicCameraState>).k(PublicCameraState(
            CameraState.Type.CLOSED, null))
    }

    // The insert adapter is built over the same database, and savePreference uses it.
    constructor(database: WorkDatabase)
    {
        type = 0
        primary = database
        secondary = PreferenceInsertAdapter(database, 1)
    }

    // Chooses the object in secondary from the SDK level. Below 26, or when coil.util.a_2.a is
    // true, it is HardwareBitmapPolicy(false, false). On 26 and 27 it is an l_2. From 28 up it is
    // HardwareBitmapPolicy(true, false). For example, SDK 27 with the flag false gives l_2. Both
    // kinds are later cast to coil.util.j_2 in createRequestOptions.
    constructor(loader: coil.f_2, callbacks: coil.util.m_2)
    {
        type = 15
        primary = callbacks
        val sdk = Build.VERSION.SDK_INT
        secondary = if (sdk >= 26 && !coil.util.a_2.a) {
            if (sdk != 26 && sdk != 27) HardwareBitmapPolicy(true, false) else coil.util.l_2()
        } else {
            HardwareBitmapPolicy(false, false)
        }
    }

    // One observer slot per format. The entries stay null until createCaptionOutputs fills them,
    // and parseCcData hands the whole array on, so that method has to run first.
    constructor(formats: List<*>)
    {
        type = 19
        primary = formats
        secondary = arrayOfNulls<Observer>(formats.size)
    }

    // primary maps a Type or raw Class to a creator and is looked up by createConstructor.
    // toString prints this map.
    constructor(creators: Map<*, *>)
    {
        type = 14
        secondary = AccessHelper.INSTANCE
        primary = creators
    }

    // Copies, for each flag set in flags, that flag's EventTimeInfo into a new SparseArray keyed
    // by the flag. eventTimes must hold an entry for every set flag: a missing one is null, and
    // the cast to the non-null EventTimeInfo throws.
    constructor(flags: EventFlags, eventTimes: SparseArray<*>)
    {
        type = 24
        primary = flags
        val flagBits = flags.flags
        val eventTimesByFlag = SparseArray<EventTimeInfo>(flagBits.size())
        for (i in 0 until flagBits.size())
        {
            val flag = flags.flagAt(i)
            val eventTime = eventTimes.get(flag) as EventTimeInfo
            eventTimesByFlag.append(flag, eventTime)
        }
        secondary = eventTimesByFlag
    }

    // Binds key to the query's single parameter at index 1. It returns null both when no row
    // matches and when the stored long_value is NULL, so callers cannot tell those cases apart.
    fun getLongPreference(key: String): Long?
    {
        val query = androidx.room.j_2.e(1,"SELECT long_value FROM Preference where `key`=?")
        query.l(1, key)
        val database = primary as WorkDatabase
        database.b()
        val cursor = database.n(query, null)
        try {
            val value: Long? = if (cursor.moveToFirst()) {
                if (cursor.isNull(0)) null else {
                    cursor.getLong(0)
                }
            } else null
            return value
        } finally {
            cursor.close()
            query.f()
        }
    }

    // getIdentifier returns 0 when no string resource of that name exists in the package, which is
    // mapped to a null result instead of letting getString throw.
    fun getStringByName(name: String): String?
    {
        val packageName = secondary as String
        val resources = primary as Resources
        val identifier = resources.getIdentifier(name, "string", packageName)
        if (identifier == 0) return null
        return resources.getString(identifier)
    }

    // Calls b() and c() before inserting. p() is reached only when insert returns normally, and
    // k() runs in every case, so a failed insert skips p() but still reaches k().
    fun savePreference(entry: PreferenceEntry)
    {
        val database = primary as WorkDatabase
        database.b()
        database.c()
        try {
            (secondary as PreferenceInsertAdapter).insert(entry)
            database.p()
        } finally {
            database.k()
        }
    }

    // Derives decode options from the request and the target size. The bitmap config, network
    // cache policy, scale and RGB565 permission are each adjusted, and the remaining fields are
    // copied from the request.
    fun createRequestOptions(request: ImageLoadRequest, size: TargetSize): DecodeOptions
    {
        // Forces ARGB_8888 in two cases. The first is when transformations exist and the requested
        // config is not in coil.util.g_2.a. The second is when c_2.e(config) holds and either
        // hardware is disallowed or the j_2 in secondary rejects the size. For example, no
        // transformations and c_2.e false keep request.bitmapConfig.
        val config: Bitmap.Config =
            if ((request.transformations.isNotEmpty() && !coil.util.g_2.a.contains(request.bitmapConfig)) ||
                (coil.util.c_2.e(request.bitmapConfig) && (coil.util.c_2.e(request.bitmapConfig) && !request.allowHardware || !(secondary as coil.util.j_2).b(size))))
            {
                Bitmap.Config.ARGB_8888
            } else {
                request.bitmapConfig
            }
        // The request's network policy is kept only when the m_2 in primary has H set; otherwise
        // network caching is turned off.
        val policy =
            if ((primary as coil.util.m_2).H) request.networkCachePolicy else CachePolicy.DISABLED
        val width = size.width
        val undefined = UndefinedDimension.INSTANCE
        // The request's scale is kept only when both dimensions are defined. A size with a defined
        // width and an undefined height falls back to FIT.
        val scale =
            if (width != undefined && size.height != undefined) request.scale else Scale.FIT
        // RGB565 stays allowed only when the request allows it, there are no transformations and
        // the chosen config is not ALPHA_8.
        val allowRgb565 =
            request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return DecodeOptions(request.context, config, request.colorSpace, size, scale,
            coil.util.e_2.a(request), allowRgb565, request.premultipliedAlpha,
            request.diskCacheKey, request.headers, request.tags, request.parameters, request.memoryCachePolicy, request.diskCachePolicy, policy
        )
    }

    // Creates one track per format in primary and stores it in the matching slot of secondary. For
    // each one it generates a new id, opens the track, checks the MIME type and sends a format
    // built from the input format's fields.
    fun createCaptionOutputs(extractorOutput: ExtractorOutputSink, idGenerator: RemoteSendMoneyRepository)
    {
        val outputs = secondary as Array<Observer?>
        for (i in outputs.indices)
        {
            // A new id is generated before trackId is read, and checkInitialized runs before each
            // id is read, so every format gets its own track id and format id.
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val output = extractorOutput.track(idGenerator.trackId, 3)
            val channelFormat = (primary as List<*>)[i] as androidx.media3.common.b_2
            val mimeType = channelFormat.m
            var isCaption = true
            if ("application/cea-608" != mimeType &&
                "application/cea-708" != mimeType) { isCaption = false }
            // Only cea-608 and cea-708 pass this check; any other MIME type goes to checkArgument
            // with false.
            Assert.checkArgument(
                "Invalid closed caption MIME type provided: $mimeType", isCaption)
            val builder = FormatBuilder()
            idGenerator.checkInitialized()
            builder.id = idGenerator.formatId
            builder.sampleMimeType = MimeTypeUtil.normalize(mimeType)
            // The builder's selection flags, language, accessibility channel and initialization
            // data are copied from the input format; the sample MIME type is normalized first.
            builder.selectionFlags = channelFormat.e
            builder.language = channelFormat.d
            builder.accessibilityChannel = channelFormat.E
            builder.initializationData = channelFormat.o
            output.onFormat(androidx.media3.common.b_2(builder))
            outputs[i] = output
        }
    }

    // Needs at least 9 bytes for two 4-byte ints and one byte. Shorter buffers, or a header that
    // does not match, return without calling CaptionReader.
    fun parseCcData(timeUs: Long, data: ParsableBytes)
    {
        if (data.bytesLeft() < 9)
        {
            return
        }
        val startCode = data.readInt()
        val identifier = data.readInt()
        val typeCode = data.readUnsignedByte()
        // 434 is the user data start code and 1195456820 spells "GA94"
        if (startCode != 434 || identifier != 1195456820 || typeCode != 3)
        {
            return
        }
        CaptionReader.consume(
            timeUs, data, secondary as Array<Observer>)
    }

    // Looks for an object constructor in a fixed order. It tries a creator registered for the
    // exact type, then one for the raw class, then the class's declared no-argument constructor,
    // then a default collection or map factory, and finally UnsafeConstructor.
    fun createConstructor(typeToken: TypeToken<*>): com.google.gson.internal.i_2
    {
        val type = typeToken.b
        val element = primary as Map<Any?, EncodedPolylineInstanceCreator?>

        element[type]?.let {
            return X0_2(13,
                it, type, false)
        }
        val rawType = typeToken.a
        element[rawType]?.let {
            return RawTypeCreatorConstructor(it, type)
        }

        var constructor: androidx.room.i_2? = null
        // Interfaces and classes without a no-argument constructor throw NoSuchMethodException,
        // which is ignored so the search moves on to the collection and map defaults. A non-public
        // constructor is made accessible first.
        try {
            val c = rawType!!.getDeclaredConstructor()
            if (!c.isAccessible) {
                (secondary as AccessHelper).makeAccessible(c)
            }
            constructor = androidx.room.i_2(4, c)
        } catch (ignored: NoSuchMethodException) {
        }
        if (constructor != null) {
            return constructor
        }

        var factory: com.google.gson.internal.i_2? = null
        // Subtypes are tested before their supertypes, SortedSet and EnumSet before Set, so the
        // most specific factory wins. For example, the SortedSet interface has no constructor and
        // ends up with SortedSetFactory(12).
        if (Collection::class.java.isAssignableFrom(rawType)) {
            factory = if (SortedSet::class.java.isAssignableFrom(rawType)) {
                SortedSetFactory(12)
            } else if (EnumSet::class.java.isAssignableFrom(rawType)) {
                androidx.compose.ui.text.platform.g_2(7, type)
            } else if (Set::class.java.isAssignableFrom(rawType)) {
                com.google.android.gms.internal.mlkit_common.m_2(12)
            } else if (Queue::class.java.isAssignableFrom(rawType)) {
                QueueFactory(12)
            } else {
                ListFactory(12)
            }
        } else if (MutableMap::class.java.isAssignableFrom(rawType)) {
            // ConcurrentNavigableMap is checked before ConcurrentMap, and SortedMap before the
            // plain case. A parameterized map whose key type is not a String type gets
            // NavigableMapFactory(11), while Map<String, V> falls through to LinkedMapFactory.
            factory = if (ConcurrentNavigableMap::class.java.isAssignableFrom(rawType)) {
                NavigableMapFactory(12)
            } else if (ConcurrentMap::class.java.isAssignableFrom(rawType)) {
                QueueFactory(11)
            } else if (SortedMap::class.java.isAssignableFrom(rawType)) {
                ListFactory(11)
            } else if (type is ParameterizedType && !String::class.java.isAssignableFrom(
                    TypeToken<Any>(type.actualTypeArguments[0]).a)
            ) {
                NavigableMapFactory(11)
            } else {
                LinkedMapFactory()
            }
        }
        return factory ?: UnsafeConstructor(rawType, type)
    }

    // Remaps an event's window index and period id. With a null id it returns the shifted index
    // and a null id. Otherwise it searches holder.c for a key with the same window sequence number
    // and copies the id with its period uid paired with holder.b.
    fun getMediaPeriodId(windowIndex: Int, mediaPeriodId: MediaPeriodKey?): Pair<Int, MediaPeriodKey?>?
    {
        val holder = primary as Q_2
        var childPeriodId: MediaPeriodKey? = null
        if (mediaPeriodId != null) {
            var index = 0
            while (index < holder.c.size) {
                val candidate = holder.c[index] as MediaPeriodKey
                if (candidate.windowSequenceNumber == mediaPeriodId.windowSequenceNumber)
                {
                    Y_2.k
                    childPeriodId = mediaPeriodId.copyWithPeriodUid(Pair.create(holder.b, mediaPeriodId.periodUid))
                    break
                }
                index++
            }
            // No child period with this window sequence number
            if (childPeriodId == null) {
                return null
            }
        }

        // The window index is offset by holder.d; for example, index 2 with d = 3 gives 5.
        return Pair.create(windowIndex + holder.d, childPeriodId)
    }

    // True when the given bit is set in the EventFlags stored by the (flags, eventTimes)
    // constructor.
    fun isRendererEnabled(flag: Int): Boolean
    {
        return (primary as EventFlags).flags.get(flag)
    }

    // Maps an internal camera state to a public one and stores it in secondary only when it
    // differs from the current value. The error is passed on for every state except PENDING_OPEN,
    // which always gets a null error.
    fun updatePublicState(state: CameraInternal.State, error: StateError?)
    {
        val newState: PublicCameraState
        when (state)
        {
            CameraInternal.State.PENDING_OPEN ->
            {
                val registry = primary as androidx.camera.core.impl.s_2
                var anyClosing = false
                // The registry's entries are scanned while holding registry.b, and the scan stops
                // at the first entry in CLOSING.
                synchronized(registry.b) {
                    for (entry in registry.e.entries) {
                        if ((entry.value as androidx.camera.core.impl.q_2).a === CameraInternal.State.CLOSING) {
                            anyClosing = true
                            break
                        }
                    }
                }
                // While another camera is still closing, a pending camera is reported as opening
                newState = if (anyClosing) {
                    PublicCameraState(CameraState.Type.OPENING, null)
                } else {
                    PublicCameraState(CameraState.Type.PENDING_OPEN, null)
                }
            }
            CameraInternal.State.OPENING -> newState = PublicCameraState(CameraState.Type.OPENING, error)
            CameraInternal.State.OPEN, CameraInternal.State.CONFIGURED -> newState = PublicCameraState(CameraState.Type.OPEN, error)
            CameraInternal.State.CLOSING, CameraInternal.State.RELEASING -> newState = PublicCameraState(CameraState.Type.CLOSING, error)
            CameraInternal.State.CLOSED, CameraInternal.State.RELEASED -> newState = PublicCameraState(CameraState.Type.CLOSED, error)
            else -> throw IllegalStateException("Unknown internal camera state: $state")
        }
        S3_2.a("CameraStateMachine", "New public camera state $newState from $state and $error")
        // Objects.equals treats a null current value safely. Publishing the same state twice in a
        // row is skipped, so k() sees only changes.
        if (!Objects.equals((secondary as G_2<Any?>).d(), newState))
        {
            S3_2.a("CameraStateMachine", "Publishing new public camera state $newState")
            (secondary as G_2<Any?>).k(newState)
        }
    }

    // Loads the constraint set for the first id attribute of the current element and stores it in
    // the SparseArray in secondary under that id. Elements without an id attribute store nothing.
    fun loadConstraintSet(context: Context, parser: XmlResourceParser)
    {
        var constraintLayoutStates = ConstraintSetData()
        val referenceString = parser.getAttributeCount()
        for (i in 0 until referenceString) {
            val attrName = parser.getAttributeName(i)
            if ("id" != attrName) {
                continue
            }
            val attrValue = parser.getAttributeValue(i)
            var id: Int
            // A value with a slash such as "@+id/title" is resolved by looking up "title" as an id
            // resource in the context's package. A value without one has its first character
            // dropped and the rest parsed as an integer, so "#7" gives 7.
            if (attrValue.contains("/")) {
                val slash = attrValue.indexOf('/')
                val strSlashed = attrValue.substring(slash + 1)
                id = context.resources.getIdentifier(strSlashed, "id", context.packageName)
            } else {
                id = -1
            }
            if (id == -1) {
                if (attrValue.length > 1) {
                    id = Integer.parseInt(attrValue.substring(1))
                } else {
                    // A one-character value only logs the error; id stays -1, and the set is still
                    // stored under -1.
                    Log.e("ConstraintLayoutStates", "error in parsing id")
                }
            }
            try {
                var eventType = parser.eventType
                var elementCount: ConstraintEntry? = null
                // Uses the XmlPullParser constants: 1 ends the document, 0 starts it, 2 is a start
                // tag and 3 is an end tag. The loop also stops at the end tag of ConstraintSet.
                while (eventType != 1) {
                    when (eventType) {
                        0 -> {
                            parser.name
                        }
                        2 -> {
                            val tagName = parser.name
                            when (tagName) {
                                "Constraint" -> elementCount = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(parser))
                                "PropertySet" -> {
                                    // PropertySet, Motion, Layout, Transform and CustomAttribute
                                    // load into the Constraint currently open, and they throw with
                                    // the parser's line number when none is open.
                                    if (elementCount == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint "
                                                + parser.lineNumber)
                                    }
                                    elementCount.propertySet.load(context, Xml.asAttributeSet(parser))
                                }
                                "Motion" -> {
                                    if (elementCount == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint "
                                                + parser.lineNumber)
                                    }
                                    elementCount.motion.load(context, Xml.asAttributeSet(parser))
                                }
                                "Layout" -> {
                                    if (elementCount == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint "
                                                + parser.lineNumber)
                                    }
                                    elementCount.layout.load(context, Xml.asAttributeSet(parser))
                                }
                                "Transform" -> {
                                    if (elementCount == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint "
                                                + parser.lineNumber)
                                    }
                                    elementCount.transform.load(context, Xml.asAttributeSet(parser))
                                }
                                "CustomAttribute" -> {
                                    if (elementCount == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint "
                                                + parser.lineNumber)
                                    }
                                    CustomAttributeParser.parse(context, parser, elementCount.customAttributes)
                                }
                                "Guideline" -> {
                                    // Guideline and Barrier start a new entry just as Constraint
                                    // does, and then mark it as a guideline or set its helper type
                                    // to 1.
                                    elementCount = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(parser))
                                    elementCount.layout.isGuideline = true
                                }
                                "Barrier" -> {
                                    elementCount = ConstraintSetData.createConstraint(context, Xml.asAttributeSet(parser))
                                    elementCount.layout.helperType = 1
                                }
                            }
                        }
                        3 -> {
                            val tagName = parser.name
                            if ("ConstraintSet" == tagName) {
                                break
                            }
                            // A closing Constraint tag, matched without regard to case, files the
                            // entry under its viewId and clears it so the next child starts fresh.
                            if (tagName.equals("Constraint", ignoreCase = true))
                            {
                                constraintLayoutStates.constraints.put(elementCount!!.viewId, elementCount)
                                elementCount = null
                            }
                        }
                    }
                    eventType = parser.next()
                }
            } catch (e: XmlPullParserException) {
                // Parse and I/O errors are only printed. Whatever constraints were collected up to
                // that point are still stored under the id.
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            (secondary as SparseArray<ConstraintSetData>).put(id, constraintLayoutStates)
            break
        }
    }

    // Forwards a completed load only when the period id could be remapped, posting an O_2 with
    // code 1 to the handler from secondary; started uses 0 and canceled uses 2.
    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaPeriodKey?, loadInfo: LoadInfo, mediaLoadData: MediaLoadData)
    {
        val pair = getMediaPeriodId(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as T_2).j
            val task = O_2(this, pair, loadInfo, mediaLoadData, 1)
            (handler as SystemTaskHandler).post(task)
        }
    }

    // If the applied insets from a0_2.l report n() as true, they are returned unchanged. Otherwise
    // each edge starts at the applied value and is lowered to the smallest value any pager child
    // reports, and the applied insets are then rebuilt with those four edges.
    override fun E(view: View, insets: G0_2): G0_2
    {
        val applied = a0_2.l(view, insets)
        if (applied.a.n()) {
            return applied
        }
        val left = applied.b()
        val rect = primary as Rect
        rect.left = left
        rect.top = applied.d()
        rect.right = applied.c()
        rect.bottom = applied.a()
        val pager: ViewGroup = secondary as PagerView
        val childCount = pager.childCount
        // For example, an applied left inset of 10 with children reporting 4 and 7 gives 4. The
        // Rect is reused from primary instead of being allocated on each call.
        for (i in 0 until childCount) {
            val childInsets = a0_2.b(pager.getChildAt(i), applied)
            rect.left = Math.min(childInsets.b(), rect.left)
            rect.top = Math.min(childInsets.d(), rect.top)
            rect.right = Math.min(childInsets.c(), rect.right)
            rect.bottom = Math.min(childInsets.a(), rect.bottom)
        }
        return applied.f(rect.left, rect.top, rect.right, rect.bottom)
    }

    // Returns the string value for flag.b from the cache's map. When c_2.g() holds and the debug
    // flag read through c_2.c is true, the map is reloaded on every call; otherwise the cached
    // field e is used.
    override fun a(): Any?
    {
        val flag = primary as com.google.android.gms.internal.clearcut.c_2
        val cache = secondary as com.google.android.gms.internal.clearcut.b_2
        var map: Map<Any?, Any?>?
        if (com.google.android.gms.internal.clearcut.c_2.g()
            && (com.google.android.gms.internal.clearcut.c_2.c(com.google.android.gms.internal.clearcut.d_2(
                "gms:phenotype:phenotype_flag:debug_disable_caching", false)) as Boolean)) {
            map = cache.b()
        } else {
            map = cache.e
        }
        // Double-checked initialisation under cache.d: the field is read again inside the lock so
        // that only one thread loads the map and stores it in e. A map that is still null is
        // treated as empty, which gives a null result.
        if (map == null) {
            synchronized(cache.d) {
                map = cache.e
                if (map == null) {
                    val loaded = cache.b()
                    map = loaded
                    cache.e = loaded
                }
            }
        }
        return (map ?: Collections.emptyMap<Any?, Any?>())[flag.b] as String?
    }

    // Passes the error straight to the observer held in secondary.
    override fun onError(error: Throwable)
    {
        (secondary as ResultObserver).onError(error)
    }

    // Adds every API from secondary to a new builder and registers the same callbacks object in
    // both of the builder's listener lists before building and connecting the client.
    override fun subscribe(emitter: Emitter)
    {
        val context = primary as Context
        val callbacks = ConnectionCallbacks(this, context, emitter)
        val builder = com.google.android.gms.common.api.i_2(context)
        for (api in secondary as List<com.google.android.gms.common.api.e_2<*>>) {
            builder.a(api)
        }
        builder.l.add(callbacks)
        builder.m.add(callbacks)
        val client = builder.b()
        try {
            client.connect()
        } catch (e: Throwable) {
            // A failure thrown by connect is sent to the emitter only while it is not disposed.
            if (!emitter.isDisposed()) {
                emitter.onError(e)
            }
        }
        // The disconnect action is attached after connect, even when connect threw, so disposing
        // the emitter still reaches the client.
        emitter.setDisposable(io.reactivex.rxjava3.disposables.a_2.a(DisconnectAction(this, client)))
    }

    // Passes the value straight to the observer held in secondary.
    override fun onValue(value: Any?)
    {
        (secondary as ResultObserver).onValue(value)
    }

    // Stores the handle in the AtomicReference in primary through DisposableHelper.replace, which
    // swaps in the new handle without disposing the previous one.
    override fun onSubscribe(handle: DisposableHandle)
    {
        DisposableHelper.replace(primary as AtomicReference<DisposableHandle>, handle)
    }

    // Forwards a load error, together with the exception and the canceled flag, only when the
    // period id could be remapped.
    override fun onLoadError(windowIndex: Int, mediaPeriodId: MediaPeriodKey?, loadInfo: LoadInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean)
    {
        val pair = getMediaPeriodId(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as T_2).j
            val task = LoadErrorTask(this, pair, loadInfo, mediaLoadData, error, wasCanceled, 1)
            (handler as SystemTaskHandler).post(task)
        }
    }

    // Posts a DispatchTask with code 9 for a format change, again only when the period id could be
    // remapped.
    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaPeriodKey?, mediaLoadData: MediaLoadData)
    {
        val pair = getMediaPeriodId(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as T_2).j
            val task = DispatchTask(this, pair, mediaLoadData, 9)
            (handler as SystemTaskHandler).post(task)
        }
    }

    // Kind 14 prints its creator map; every other kind uses the default Object text.
    override fun toString(): String
    {
        return when (type) {
            14 -> (primary as Map<*, *>).toString()
            else -> super.toString()
        }
    }

    // Posts an O_2 with code 0 for a started load whose period id could be remapped.
    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaPeriodKey?, loadInfo: LoadInfo, mediaLoadData: MediaLoadData)
    {
        val pair = getMediaPeriodId(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as T_2).j
            val task = O_2(this, pair, loadInfo, mediaLoadData, 0)
            (handler as SystemTaskHandler).post(task)
        }
    }

    // Posts an O_2 with code 2 for a canceled load; an id that cannot be remapped drops the event.
    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaPeriodKey?, loadInfo: LoadInfo, mediaLoadData: MediaLoadData)
    {
        val pair = getMediaPeriodId(windowIndex, mediaPeriodId)
        if (pair != null) {
            val handler = (secondary as T_2).j
            val task = O_2(this, pair, loadInfo, mediaLoadData, 2)
            (handler as SystemTaskHandler).post(task)
        }
    }

}
