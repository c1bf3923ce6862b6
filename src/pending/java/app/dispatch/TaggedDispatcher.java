/*
 * Dispatches one object through many callback interfaces. The constant kind, fixed at
 * construction, picks which branch runs, and the two payload fields target and value are cast to
 * whatever that branch needs. Several interface methods switch on kind and have a default branch
 * for the rest; the others ignore kind and assume one fixed payload shape. The work covers camera
 * surface and initialization callbacks, batched event loading with metadata in one database
 * transaction, component creation under a trace section, media track candidates, analytics event
 * routing, and task continuations. A wrong kind-to-payload pairing shows up only as a
 * ClassCastException when the method is called.
 */
package app.dispatch;

import trackselection.KeepNumberBinding;
import trackselection.ContextAvailableListener2;
import trackselection.TrackCandidate;

import persistence.ContextAvailableListener;

import preview.RequestCompleter;
import preview.RendererOwner;

import app.config.ChildItemBinding;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.SystemClock;
import android.os.Trace;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.G_2;
import androidx.camera.core.impl.H_2;
import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.internal.measurement.X0_2;
import com.google.android.gms.internal.mlkit_vision_barcode.I_2;
import com.google.android.gms.internal.mlkit_vision_common.S3_2;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.w_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import media.PlayerWrapper;
import media.MediaSourceListener;
import media.LoadInfo;
import media.MediaFormat;
import media.PlayerState;
import media.VideoFrameInfo;

import camera2.CaptureSession;

import util.CheckedClickListener;
import util.MediaUtil;

import surface.Viewport;

public final class TaggedDispatcher implements G_2, ContextAvailableListener2, guard.GuardedTask, persistence.DatabaseFunction, resolver.CompleterResolver, tasks.CompleteListener, tasks.TaskContinuation, components.ComponentFactory, futures.Mapper, util.ListenerEvent, CheckedClickListener {
    /**
     * Picks the branch in the methods that switch on it; methods that do not switch ignore it.
     */
    public final int kind;
    /**
     * Receiver or context for the chosen branch; its runtime type depends on kind.
     */
    public final Object target;
    /**
     * Argument for the chosen branch; its runtime type depends on kind.
     */
    public final Object value;

    public TaggedDispatcher(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
        this.value = obj2;
    }

    @Override
    public Object attachCompleter(androidx.concurrent.futures.b_2 completer) {
        // Each branch returns a descriptive label string along with attaching the completer to the
        // work that will finish it.
        switch (this.kind) {
            case 6:
                {
                    provider.DataFragment dataFragment = (provider.DataFragment) this.target;
                    androidx.camera.core.b_2 cameraX = (androidx.camera.core.b_2) this.value;
                    // The lock on dataFragment is held while the pending future is read and
                    // chained, so the initialization chain is built from one consistent value.
                    synchronized (dataFragment.lock) {
                        futures.FutureChain chain = futures.FutureChain.from(dataFragment.pendingFuture);
                        TaggedTransform transform = new TaggedTransform(16, cameraX);
                        executors.DirectExecutor directExecutor = I_2.a();
                        futures.FutureChain initChain = futures.Futures.transformAsync(chain, transform, directExecutor);
                        // resultHolder takes the completer and cameraX; the ChainStep listener
                        // passes the finished chain to it.
                        X0_2 resultHolder = new X0_2(4, completer, cameraX, false);
                        executors.DirectExecutor directExecutor2 = I_2.a();
                        initChain.addListener(new futures.ChainStep(0, initChain, resultHolder), directExecutor2);
                        return "ProcessCameraProvider-initializeCameraX";
                    }
                }
            case 7:
                {
                    RendererOwner rendererOwner = (RendererOwner) this.target;
                    S3_2.a("TextureViewImpl", "Surface set on Preview.");
                    Viewport viewport = rendererOwner.surfaceRequest;
                    executors.DirectExecutor directExecutor = I_2.a();
                    RequestCompleter requestCompleter = new RequestCompleter(1, completer);
                    Surface surface = (Surface) this.value;
                    // requestCompleter wraps the completer that is given the outcome of providing
                    // the surface.
                    viewport.provideSurface(surface, directExecutor, requestCompleter);
                    return "provideSurface[request=" + rendererOwner.surfaceRequest + " surface=" + surface + "]";
                }
            case 14:
                {
                    androidx.camera.core.b_2 cameraX = (androidx.camera.core.b_2) this.target;
                    Executor executor = cameraX.d;
                    // Recorded before the task is handed to the executor, so the time measured
                    // includes any wait in the executor queue.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    executor.execute(new androidx.camera.core.a_2(cameraX, (Context) this.value, executor, completer, elapsedRealtime));
                    return "CameraX initInternal";
                }
            default:
                {
                    Viewport viewport = (Viewport) this.target;
                    ((AtomicReference) this.value).set(completer);
                    return "SurfaceRequest-surface-recreation(" + viewport.hashCode() + ")";
                }
        }
    }

    @Override
    public Object applyInTransaction(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        ContextAvailableListener eventStore = (ContextAvailableListener) this.target;
        persistence.SchemaConfig schemaConfig = eventStore.config;
        // A batch loads at most loadBatchSize events across all priorities together.
        int batchSize = schemaConfig.loadBatchSize;
        transport.EventContext eventContext = (transport.EventContext) this.value;
        ArrayList list = eventStore.loadEvents(database, eventContext, batchSize);
        // The requested priority loads first; other priorities only fill the space left. With a
        // batch of 200 and 150 loaded, the next priority may add at most 50.
        for (Priority priority : Priority.values()) {
            if (priority != eventContext.priority) {
                int size = list.size();
                int remaining = schemaConfig.loadBatchSize - size;
                // When the batch is full, the remaining priorities are skipped.
                if (remaining <= 0) {
                    break;
                }
                ChildItemBinding contextBuilder = transport.EventContext.builder();
                contextBuilder.setBackendName(eventContext.backendName);
                contextBuilder.setPriority(priority);
                // Only the priority changes; backend name and extras come from the original
                // context.
                contextBuilder.extras = eventContext.extras;
                list.addAll(eventStore.loadEvents(database, contextBuilder.build(), remaining));
            }
        }
        HashMap map = new HashMap<>();
        // Builds one IN clause from every loaded event id, so metadata for the whole batch comes
        // from one query.
        StringBuilder builder = new StringBuilder("event_id IN (");
        for (int i = 0; i < list.size(); i++) {
            builder.append(((persistence.PersistedEvent) list.get(i)).id);
            if (i < list.size() - 1) {
                builder.append(',');
            }
        }
        StringBuilder selection = builder.append(')');
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, selection.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Groups metadata rows by event id; the Set drops exact duplicate name/value
                // pairs.
                Set set = (Set) map.get(eventId);
                if (set == null) {
                    set = new HashSet<>();
                    map.put(eventId, set);
                }
                set.add(new persistence.MetadataEntry(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        ListIterator iterator = list.listIterator();
        while (iterator.hasNext()) {
            persistence.PersistedEvent persistedEvent = (persistence.PersistedEvent) iterator.next();
            // Events with no metadata rows stay in the list as loaded.
            if (!map.containsKey(persistedEvent.id)) {
                continue;
            }
            transport.EventBuilder eventBuilder = persistedEvent.event.toBuilder();
            long id = persistedEvent.id;
            for (persistence.MetadataEntry entry : (Set<persistence.MetadataEntry>) map.get(id)) {
                eventBuilder.addMetadata(entry.name, entry.value);
            }
            transport.LoggedEvent event = eventBuilder.build();
            // Each entry is replaced in place with a rebuilt event that carries its metadata, so
            // the list keeps its order and size.
            iterator.set(new persistence.PersistedEvent(id, persistedEvent.eventContext, event));
        }
        return list;
    }

    @Override
    public Object create(messaging.Container container) {
        switch (this.kind) {
            case 10:
                {
                    Context context = (Context) container.get(Context.class);
                    String version = ((androidx.compose.ui.graphics.colorspace.d_2) this.value).g(context);
                    // The version string comes from value using the container's Context; target
                    // gives the entry name.
                    return new platform.VersionEntry((String) this.target, version);
                }
            default:
                {
                    String sectionName = (String) this.target;
                    components.ComponentDef component = (components.ComponentDef) this.value;
                    try {
                        // The trace section wraps only the factory call, and endSection in finally
                        // keeps begin and end paired even when creation throws.
                        Trace.beginSection(sectionName);
                        return component.factory.create(container);
                    } finally {
                        Trace.endSection();
                    }
                }
        }
    }

    @Override
    public List createTrackCandidates(int rendererIndex, MediaSourceListener group, int[] supports) {
        Object payload = this.value;
        Object owner = this.target;
        switch (this.kind) {
            case 1:
                {
                    // Each renderer's mixed-support value is looked up in the int array held in
                    // value.
                    int mixedSupport = ((int[]) payload)[rendererIndex];
                    trackselection.TrackParameters parameters = (trackselection.TrackParameters) owner;
                    int viewportWidth = parameters.viewportWidth;
                    int viewportHeight;
                    int maxPixels;
                    // Smallest pixel count among formats that still fill the viewport
                    if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = parameters.viewportHeight) != Integer.MAX_VALUE) {
                        maxPixels = Integer.MAX_VALUE;
                        for (int i = 0; i < group.length; i++) {
                            Format format = group.formats[i];
                            int width = format.width;
                            if (width > 0) {
                                int height = format.height;
                                if (height > 0) {
                                    int maxHeight;
                                    int maxWidth;
                                    // If the viewport may rotate and the format's orientation
                                    // differs, the viewport sides are swapped before fitting.
                                    if (parameters.viewportOrientationMayChange && (width > height) != (viewportWidth > viewportHeight)) {
                                        maxHeight = viewportWidth;
                                        maxWidth = viewportHeight;
                                    } else {
                                        maxWidth = viewportWidth;
                                        maxHeight = viewportHeight;
                                    }
                                    int widthTimesMaxHeight = width * maxHeight;
                                    int heightTimesMaxWidth = height * maxWidth;
                                    Point point;
                                    // Fits the format's aspect ratio into the viewport by
                                    // cross-multiplying. For a 1920x1080 viewport and a 3840x2160
                                    // format, the two products are equal (4147200), so the point
                                    // is 1920 by ceil(4147200/3840) = 1080.
                                    if (widthTimesMaxHeight >= heightTimesMaxWidth) {
                                        int scaledHeight = MediaUtil.ceilDivide(heightTimesMaxWidth, width);
                                        point = new Point(maxWidth, scaledHeight);
                                    } else {
                                        int scaledWidth = MediaUtil.ceilDivide(widthTimesMaxHeight, height);
                                        point = new Point(scaledWidth, maxHeight);
                                    }
                                    int formatWidth = format.width;
                                    int pixelCount = formatWidth * height;
                                    // A format counts if it covers at least 98% of that point on
                                    // both axes; the smallest such pixel count wins. Here
                                    // 3840x2160 counts, giving 8294400, but 1280x720 does not,
                                    // since 1280 is below 1881.
                                    if (formatWidth >= (int) (point.x * 0.98F) && height >= (int) (point.y * 0.98F) && pixelCount < maxPixels) {
                                        maxPixels = pixelCount;
                                    }
                                }
                            }
                        }
                    } else {
                        maxPixels = Integer.MAX_VALUE;
                    }
                    com.google.common.collect.q_2.b(4, "initialCapacity");
                    Object[] elements = new Object[4];
                    int trackIndex = 0;
                    int count = 0;
                    while (trackIndex < group.length) {
                        int pixelCount = group.formats[trackIndex].getPixelCount();
                        // With no limit every track is in range; otherwise a track must have a
                        // known pixel count (not -1) no larger than maxPixels.
                        boolean withinViewport = maxPixels == Integer.MAX_VALUE || pixelCount != -1 && pixelCount <= maxPixels;
                        int support = supports[trackIndex];
                        TrackCandidate candidate = new TrackCandidate(rendererIndex, group, trackIndex, parameters, support, mixedSupport, withinViewport);
                        int needed = count + 1;
                        // Grows the backing array when full, sized by u_2.f from the old length
                        // and the needed count.
                        if (elements.length < needed) {
                            elements = Arrays.copyOf(elements, com.google.common.collect.u_2.f(elements.length, needed));
                        } else if (0 != 0) {
                            elements = (Object[]) elements.clone();
                        }
                        int next = count + 1;
                        elements[count] = candidate;
                        trackIndex++;
                        count = next;
                    }
                    // The list holds one candidate per track, in track order.
                    return ImmutableList.q(count, elements);
                }
            default:
                {
                    // Language-based candidates: one per track, each given the language string
                    // held in value.
                    w_2 emptyIterator = ImmutableList.b;
                    com.google.common.collect.q_2.b(4, "initialCapacity");
                    Object[] elements = new Object[4];
                    int trackIndex = 0;
                    int count = 0;
                    while (trackIndex < group.length) {
                        int support = supports[trackIndex];
                        trackselection.TrackParameters parameters = (trackselection.TrackParameters) owner;
                        String language = (String) payload;
                        KeepNumberBinding candidate = new KeepNumberBinding(rendererIndex, group, trackIndex, parameters, support, language);
                        int needed = count + 1;
                        if (elements.length < needed) {
                            elements = Arrays.copyOf(elements, com.google.common.collect.u_2.f(elements.length, needed));
                        } else if (0 != 0) {
                            elements = (Object[]) elements.clone();
                        }
                        int next = count + 1;
                        elements[count] = candidate;
                        trackIndex++;
                        count = next;
                    }
                    return ImmutableList.q(count, elements);
                }
        }
    }

    @Override
    public void attach(Object obj, PlayerState flags) {
        analytics.AnalyticsCallback callback = (analytics.AnalyticsCallback) obj;
        // Combines the player-state flags with the collector's event times, so one onEvents call
        // reports the whole set with their timing.
        support.EventSet events = new support.EventSet(flags, ((analytics.AnalyticsCollector) this.target).eventTimes);
        callback.onEvents((PlayerWrapper) this.value, events);
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            case 3:
                {
                    ContextAvailableListener eventStore = (ContextAvailableListener) ((upload.Uploader) this.target).eventStore;
                    Iterable events = (Iterable) this.value;
                    // An empty id list is skipped, so no DELETE with an empty "in" list is issued.
                    if (events.iterator().hasNext()) {
                        String sql = "DELETE FROM events WHERE _id in " + ContextAvailableListener.toIdList(events);
                        eventStore.getDatabase().compileStatement(sql).execute();
                    }
                    return null;
                }
            default:
                {
                    upload.Uploader uploader = (upload.Uploader) this.target;
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.value).entrySet()) {
                        // Each map entry gives a source key and its dropped count; the Integer
                        // count is widened to long and recorded with the invalid-payload reason.
                        long count = ((Integer) entry.getValue()).intValue();
                        LogEventDropped.Reason reason = LogEventDropped.Reason.INVALID_PAYLOD;
                        String key = (String) entry.getKey();
                        ((ContextAvailableListener) uploader.metricsCounter).recordLogEventDropped(count, reason, key);
                    }
                    return null;
                }
        }
    }

    @Override
    public void g(H_2 state) {
        switch (this.kind) {
            case 0:
                {
                    // Both branches register target with the G_2 held in value; only the cast type
                    // of the observer differs.
                    capture.StateObserver observer = (capture.StateObserver) this.target;
                    ((G_2) this.value).g(observer);
                    return;
                }
            default:
                {
                    extensions.ExtensionObserver observer = (extensions.ExtensionObserver) this.target;
                    ((G_2) this.value).g(observer);
                    return;
                }
        }
    }

    @Override
    public void invoke(Object obj) {
        // Kinds 17 to 24 call the matching typed callback; every other kind, including 25 from the
        // three-argument constructor, calls the generic onEvent.
        int kind = this.kind;
        analytics.AnalyticsCallback callback = (analytics.AnalyticsCallback) obj;
        switch (kind) {
            case 17:
                callback.onVideoFrameInfo((analytics.PlaybackEventTime) this.target, (VideoFrameInfo) this.value);
                return;
            case 19:
                callback.onMetadata((analytics.PlaybackEventTime) this.target, (Metadata) this.value);
                return;
            case 20:
                callback.onLoadInfo((analytics.PlaybackEventTime) this.target, (LoadInfo) this.value);
                return;
            case 21:
                callback.onPlayerError((analytics.PlaybackEventTime) this.target, (PlaybackException) this.value);
                return;
            case 22:
                callback.onRendererEvent((analytics.PlaybackEventTime) this.target, (androidx.media3.exoplayer.e_2) this.value);
                return;
            case 23:
                callback.onLoadEvent((analytics.PlaybackEventTime) this.target, (source.LoadEvent) this.value);
                return;
            case 24:
                {
                    analytics.PlaybackEventTime eventTime = (analytics.PlaybackEventTime) this.target;
                    MediaFormat mediaFormat = (MediaFormat) this.value;
                    callback.onMediaFormat(eventTime, mediaFormat);
                    int id = mediaFormat.id;
                    return;
                }
            default:
                callback.onEvent((analytics.PlaybackEventTime) this.target, this.value);
                return;
        }
    }

    @Override
    public void onComplete(tasks.PendingTask task) {
        ((messaging.IntentHandler) this.target).handle((Intent) this.value);
    }

    @Override
    public Object then(tasks.PendingTask task) {
        messaging.RequestDeduplicator deduplicator = (messaging.RequestDeduplicator) this.target;
        String key = (String) this.value;
        // Locks the deduplicator so removing the key does not race with other access to
        // pendingRequests that locks it too. The task is returned unchanged, so later steps see
        // the same result.
        synchronized (deduplicator) {
            ((androidx.collection.f_2) deduplicator.pendingRequests).remove(key);
            return task;
        }
    }

    public TaggedDispatcher(analytics.PlaybackEventTime eventTime, Object payload, long timestamp) {
        // Fixed kind 25 matches no case in invoke, so these payloads reach callbacks through
        // onEvent.
        this.kind = 25;
        this.target = eventTime;
        this.value = payload;
    }

    @Override
    public concurrent.FutureResult apply(Object obj) {
        List list = (List) obj;
        CaptureSession captureSession = (CaptureSession) this.target;
        S3_2.a("SyncCaptureSessionBase", "[" + captureSession + "] getSurface...done");
        futures.ResultFuture result;
        // A null entry marks a surface that could not be obtained; its index finds the matching
        // DeferrableSurface in value, so the exception names the closed surface.
        if (list.contains(null)) {
            int indexOf = list.indexOf(null);
            DeferrableSurface closedSurface = (DeferrableSurface) ((List) this.value).get(indexOf);
            DeferrableSurface.SurfaceClosedException exception = new DeferrableSurface.SurfaceClosedException("Surface closed",
                    closedSurface);
            result = new futures.ResultFuture(1, exception);
        } else if (list.isEmpty()) {
            IllegalArgumentException exception = new IllegalArgumentException("Unable to open capture session without surfaces");
            result = new futures.ResultFuture(1, exception);
        } else {
            // Only a full, null-free list continues as an already completed future.
            result = futures.Futures.immediateFuture(list);
        }
        return result;
    }
}
