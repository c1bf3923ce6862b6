/*
 * Wraps one delegate object, chosen by whichever constructor ran, and implements many unrelated
 * interfaces by casting that delegate to the type each method needs. Only the methods whose cast
 * matches the constructor used can work; any other cast throws ClassCastException. Several
 * constructors pair with methods: the Context/Uri client feeds query and close, the
 * SharedPreferences one feeds clearPreferences, the bucket table built from a HashMap feeds find,
 * and the kind-based ones supply the set, graphics object or pointer store read by getItems,
 * getGraphics and produce.
 */
package app.holder

import app.accessibility.ViewCommand
import app.apiclient.ApiCallbacks
import app.apiclient.ApiClientImpl
import app.apiclient.ApiMethod
import app.apiclient.ClientState
import app.apiclient.ClientStateCallbacks
import app.apiclient.ConnectingState
import app.chain.ChainedFuture
import app.content.ContentHandle
import app.displays.DisplayProvider
import app.events.LinkedSlot
import app.events.PointerEventData
import app.futures.FutureResolver
import app.gmsclient.BaseClient
import app.input.InputSource
import app.input.PointerEventBatch
import app.inputcontent.InputContentImpl25
import app.mime.MimeTypeUtil
import app.modern.FontHelperApi28
import app.netlog.ResponseHandler
import app.netlog.ResponseListener
import app.pager.PagerAccessibility
import app.parcels.ParcelHelper
import app.platform.Platform
import app.registry.FlagRegistry
import app.remote.RemoteCall
import app.render.Renderable
import app.screen.DisplayReceiver
import app.storage.DrawableResolver
import app.tasks.CanceledListener
import app.tasks.SuccessListener
import app.tasks.TaskSource
import app.telemetry.TelemetryClient
import app.telemetry.TelemetryServiceProxy
import ui.font.FontHelper
import app.types.TypeKey
import app.vector.ItemVector

import android.content.ClipDescription
import android.content.ContentProviderClient
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.WindowManager

import androidx.collection.l_2
import androidx.compose.animation.core.n_2
import androidx.compose.animation.core.x
import androidx.compose.ui.input.pointer.o_2
import androidx.compose.ui.input.pointer.p_2
import androidx.compose.ui.input.pointer.u_2
import androidx.compose.ui.platform.q_2
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.WorkDatabase

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.internal.measurement.v_2
import com.google.android.gms.internal.mlkit_common.m_2
import com.google.android.gms.internal.mlkit_vision_barcode.D3_2

import java.io.File
import java.io.IOException
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

import org.codehaus.jackson.map.k_2

class MultiRoleHolder : FutureResolver, DisplayProvider, ResponseListener, QueryWrapper, SuccessListener,
    ViewCommand, Renderable, ContentHandle, ClientState, RemoteCall, n_2, ClientStateCallbacks {
    /**
     * Assigned exactly once in every constructor and never replaced afterwards.
     */
    @JvmField val delegate: Any?

    constructor(kind: Int) {
        // Any kind not listed, such as 0 or 5, falls through to an empty HashSet, the type
        // getItems casts to.
        delegate = when (kind) {
            2 -> FlagRegistry(1)
            6 -> m_2(15)
            7 -> CopyOnWriteArrayList<Any?>()
            // Access-ordered (third argument true): each read moves its entry to the end, so
            // iteration runs from least to most recently used.
            13 -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            22 -> ItemVector(arrayOfNulls<androidx.compose.foundation.lazy.layout.f_2>(16))
            23 -> androidx.compose.ui.graphics.c_2()
            24 -> l_2(null)
            // SDK 28 and up get the FontHelperApi28 variant; both receive the same argument.
            25 -> if (Build.VERSION.SDK_INT >= 28) FontHelperApi28(8) else FontHelper(8)
            26 -> WeakHashMap<Any?, Any?>()
            else -> HashSet<Any?>()
        }
    }
    constructor(source: InputSource, callbacks: ApiCallbacks) {
        delegate = source
    }
    constructor(context: Context, uri: Uri) {
        // Returns null when no provider matches the Uri; close and query both allow a null
        // delegate.
        delegate = context.getContentResolver().acquireUnstableContentProviderClient(uri)
    }
    constructor(context: Context) {
        delegate = context.getSharedPreferences("com.google.android.gms.appid", 0)
        // The marker file is checked only while it doesn't exist: once it is created, later
        // constructions skip the whole check.
        val backupFile: File = File(DrawableResolver.getNoBackupDir(context), "com.google.android.gms.appid-no-backup")
        if (!backupFile.exists()) {
            try {
                if (backupFile.createNewFile()) {
                    // Read under the same monitor that @Synchronized clearPreferences takes,
                    // namely this object.
                    val empty = synchronized(this) {
                        (delegate as SharedPreferences).all.isEmpty()
                    }
                    // Preferences that already hold entries when the marker is first created are
                    // taken as restored, logged and wiped.
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        clearPreferences()
                    }
                }
            } catch (e: IOException) {
                // Level 3 equals Log.DEBUG, so the failure is logged only when debug logging is on
                // for the tag; the preferences are then left untouched.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }
    constructor(uri: Uri, description: ClipDescription, linkUri: Uri) {
        // SDK 25 and up use InputContentImpl25; older ones keep the same three values in a
        // LinkedSlot.
        if (Build.VERSION.SDK_INT >= 25) {
            delegate = InputContentImpl25(uri, description, linkUri)
        } else {
            delegate = LinkedSlot(uri, description, linkUri, 9, false)
        }
    }
    constructor(workDatabase: WorkDatabase) {
        delegate = workDatabase
    }
    constructor(o: Any?) {
        delegate = o
    }
    // Power-of-two bucket table, entries chained per bucket by key hash
    constructor(map: HashMap<TypeKey, k_2>) {
        var buckets = map.size
        // Adds headroom: small maps double, larger ones grow by a quarter. For example, 10 entries
        // give 20 and size runs 8, 16, 32; 100 entries give 125 and size ends at 128.
        buckets += if (buckets <= 64) buckets else buckets shr 2
        var size = 8
        while (size < buckets) size += size
        val redirect = arrayOfNulls<LinkedSlot>(size)
        // Because size is a power of two, hash and mask keeps only the low bits, always an index
        // from 0 to size - 1, even for a negative hash.
        val mask = size - 1
        for (e in map.entries) {
            val key = e.key
            val slot = key.hash and mask
            // Each entry is prepended, the previous bucket head becoming its next link.
            redirect[slot] = LinkedSlot(redirect[slot], key, e.value, 10)
        }
        delegate = redirect
    }

    /**
     * Needs a ChainedFuture delegate; the message is passed with whether no completer is set yet,
     * then the completer is stored and a label naming the chain is returned.
     */
    override fun attachCompleter(completer: androidx.concurrent.futures.b_2): Any? {
        val chain = delegate as ChainedFuture
        D3_2.f("The result can only set once!", chain.completer == null)
        chain.completer = completer
        return "FutureChain[$chain]"
    }

    /**
     * The connection callbacks do nothing, so connect, failure and suspend events are ignored.
     */
    override fun onConnected(bundle: Bundle?) {}

    override fun onConnectionFailed(result: ConnectionResult?, api: com.google.android.gms.common.api.e_2?, optional: Boolean) {}

    override fun onConnectionSuspended(cause: Int) {}

    override fun close() {
        val client = delegate as ContentProviderClient?
        client?.release()
    }

    /**
     * Any success result is dropped and reported to the delegate as a cancellation.
     */
    override fun onSuccess(result: Any?) {
        (delegate as CanceledListener).onCanceled()
    }

    /**
     * Always throws, whatever method is passed.
     */
    override fun execute(method: ApiMethod?): ApiMethod? {
        throw IllegalStateException("GoogleApiClient is not connected yet.")
    }

    /**
     * Calls n() on every client in the map, then resets the owner's scopes to an empty set.
     */
    override fun begin() {
        val client = delegate as ApiClientImpl
        for (api in client.clients.values as Collection<com.google.android.gms.common.api.c_2>) {
            api.n()
        }
        client.owner.scopes = Collections.emptySet()
    }

    override fun connect() {
        val client = delegate as ApiClientImpl
        // The lock is held while the state is replaced and started; signalAll on a lock's
        // condition needs the lock held, and unlock sits in finally so a throwing begin() still
        // releases it.
        client.lock.lock()
        try {
            client.state = ConnectingState(
                client, client.clientSettings, client.apiOptions, client.availability,
                client.clientBuilder, client.lock, client.context
            )
            client.state.begin()
            client.condition.signalAll()
        } finally {
            client.lock.unlock()
        }
    }

    /**
     * The index is ignored; every index returns the delegate itself.
     */
    override fun get(index: Int): x = delegate as x

    override fun cleanUp() {}

    override fun disconnect(): Boolean = true

    override fun provideDisplay(receiver: DisplayReceiver) {
        receiver.setDisplay((delegate as WindowManager).defaultDisplay)
    }

    override fun perform(view: View): Boolean {
        // The target page is one past the current item of the view passed in, not of the
        // delegate's pager.
        val item = (view as ViewPager2).currentItem + 1
        val pager = (delegate as PagerAccessibility).viewPager as ViewPager2
        // The move happens only when A0 is true; true is returned either way.
        if (pager.A0) {
            pager.b(item, true)
        }
        return true
    }

    /**
     * commit writes at once and its success result is discarded.
     */
    @Synchronized
    fun clearPreferences() {
        (delegate as SharedPreferences).edit().clear().commit()
    }

    override fun query(uri: Uri, projection: Array<String>?, selectionArgs: Array<String>?): Cursor? {
        // A missing provider client gives null instead of a cursor.
        val client = delegate as ContentProviderClient? ?: return null
        return try {
            // The selection is fixed to "query = ?", so selectionArgs supplies the value for that
            // placeholder; a RemoteException is logged and gives null.
            client.query(uri, projection, "query = ?", selectionArgs, null, null)
        } catch (e: RemoteException) {
            Log.w("FontsProvider", "Unable to query the content provider", e)
            null
        }
    }

    // Walks the bucket chain until an equal key is found
    fun find(key: TypeKey): k_2? {
        val buckets = delegate as Array<LinkedSlot?>
        // Uses the same hash-and-mask index as the constructor; for example hash 37 with 32
        // buckets selects bucket 5. An empty bucket returns null.
        var entry = buckets[key.hash and (buckets.size - 1)] ?: return null
        if (!key.equals(entry.key as TypeKey)) {
            do {
                // Reaching the end of the chain without an equal key returns null.
                entry = (entry.next as LinkedSlot?) ?: return null
            } while (!key.equals(entry.key as TypeKey))
        }
        return entry.value as k_2
    }

    fun getGraphics(): androidx.compose.ui.graphics.c_2 = delegate as androidx.compose.ui.graphics.c_2

    /**
     * Returns a read-only view, not a copy: later changes to the set show through it, and the lock
     * covers only the view's creation.
     */
    fun getItems(): Set<Any?> {
        synchronized(delegate as HashSet<*>) {
            return Collections.unmodifiableSet(delegate as HashSet<Any?>)
        }
    }

    override fun accept(client: Any?, taskSource: Any?) {
        val gmsClient: BaseClient = client as TelemetryClient
        val source = taskSource as TaskSource
        val proxy: v_2 = gmsClient.getService() as TelemetryServiceProxy
        val parcel = proxy.w()
        // The delegate must be TelemetryData; it is written into a parcel obtained from the
        // service proxy.
        ParcelHelper.writeParcelable(parcel, delegate as TelemetryData)
        try {
            proxy.b.transact(1, parcel, null, 1)
        } finally {
            // Recycled in finally, so the parcel is released even when transact throws; the task's
            // result is set only after transact returns.
            parcel.recycle()
        }
        source.setResult(null)
    }

    override fun onResponse(url: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<Any?, Any?>?) {
        (delegate as ResponseHandler).handleResponse(url, status, error, body, headers)
    }

    // Builds each pointer's change against the data last stored for its id, then updates that store
    fun produce(event: PointerEventData, positionCalculator: u_2): PointerEventBatch {
        val pointers = event.pointers as List<*>
        val size = pointers.size
        val changes = l_2(size)
        val count = pointers.size
        for (i in 0 until count) {
            val pointer = pointers[i] as p_2
            val previous = delegate as l_2
            // Each pointer's earlier data is looked up by its a value, the key also used to store
            // and remove it below.
            val previousData = previous.d(pointer.a) as o_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            // With nothing stored for this key, the pointer's current values serve as previous
            // time and position, and it counts as not previously down.
            if (previousData == null) {
                previousTime = pointer.b
                previousPosition = pointer.d
                previousDown = false
            } else {
                // A stored position is passed through positionCalculator, which must be a q_2,
                // before use.
                previousPosition = (positionCalculator as q_2).A(previousData.b)
                previousTime = previousData.a
                previousDown = previousData.c
            }
            changes.i(
                androidx.compose.ui.input.pointer.n_2(
                    pointer.a, pointer.b, pointer.d, pointer.e, pointer.f,
                    previousTime, previousPosition, previousDown,
                    pointer.g, pointer.i, pointer.j, pointer.k
                ),
                pointer.a
            )
            // Data is kept for the next event only while e is true; otherwise the key is removed,
            // so a later event with it starts fresh as above.
            if (pointer.e) {
                previous.i(o_2(pointer.b, pointer.e, pointer.c), pointer.a)
            } else {
                previous.j(pointer.a)
            }
        }
        return PointerEventBatch(changes, event)
    }

    fun supportsFormat(format: androidx.media3.common.b_2): Int {
        val mime = format.m
        // Only image types are considered: a top-level type of image, or the
        // application/x-image-uri type.
        if (mime != null && ("image" == MimeTypeUtil.getTopLevelType(mime) || "application/x-image-uri" == mime)) {
            when (format.m) {
                "image/heif" -> if (Platform.sdkInt >= 26) {
                    return androidx.compose.foundation.layout.p_2.h(4, 0, 0, 0)
                }
                "image/jpeg", "image/webp", "image/bmp", "image/png" ->
                    return androidx.compose.foundation.layout.p_2.h(4, 0, 0, 0)
            }
            return androidx.compose.foundation.layout.p_2.h(1, 0, 0, 0)
        }
        // A null or non-image MIME type gives the value built from 0.
        return androidx.compose.foundation.layout.p_2.h(0, 0, 0, 0)
    }

    companion object {
        /**
         * Volatile, so a write from one thread is seen by reads on others.
         */
        @JvmField
        @Volatile
        var instance: MultiRoleHolder? = null
    }
}
