package app.dispatch2

import android.app.job.JobParameters
import android.content.Intent
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.view.Surface
import androidx.activity.L_2
import androidx.activity.p_2
import androidx.compose.ui.graphics.colorspace.d_2
import androidx.media3.exoplayer.u_2
import androidx.media3.exoplayer.w_2
import androidx.work.impl.utils.futures.b_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import androidx.work.k_2
import analytics.EventInvoker
import app.bridge.CallbackAdapter
import callback.SurfaceCallback
import camera.Viewport
import camera.ViewportCallback
import cancellation.ForegroundStopMarker
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import com.bralatro.mcc.api.queue.EventQueue
import com.bralatro.mcc.api.scriptprocessor.ScriptProcessorManager
import com.bralatro.mcc.api.scriptprocessor.tasks.TestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.browsergrouptest.BrowserGroupTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.dataexperience.DataExperienceTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.emailtest.EmailTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.speedtest.SpeedTestResult
import com.bralatro.mcc.api.scriptprocessor.tasks.videodownload.VideoDownloadTestResult
import com.bralatro.mcc.api.tools.BralatroTools
import com.bralatro.mcc.api.types.DataSnapshotProvider
import components.PendingSetHolder
import components.ProvidedValue
import constraints.Listener
import consumers.Listenable
import fonts.TypefaceCallback
import foreground.WorkerHolder
import futures.InnerFuture
import flags.IntentHandler
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import media.MediaFormat
import org.json.JSONArray
import org.json.JSONObject
import app.config.PlayerHolder
import app.config.PlayerOwner
import preview.RegistryHolder
import preview.RendererOwner
import processing.GlRenderer
import processing.SurfaceCleanup
import processing.SurfaceSession
import processing.TextureHolder
import providers.ValueSupplier
import source.OffsetTimeSource
import source.TimelineHolder
import tasks.TaskCompletion
import threading.ResultSink
import threading.ThreadConfig
import timing.FixedTimeSource
import timing.TimeSource
import tokens.TokenHolder
import trackers.DispatcherHolder
import app.media.SurfaceOwner

/**
 * Runnable that performs one of several small tasks, selected by [kind], on [target]
 * with [payload] as the second operand.
 */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
) : Runnable {
    // While the holder's values are unresolved the supplier itself is kept; afterwards
    // the supplied value is added.
    @Suppress("UNCHECKED_CAST")
    private fun addPendingValue() {
        val h = target as PendingSetHolder
        val value = payload as ValueSupplier
        var entry: Any? = value
        // Choosing the set and adding to it form one step under the holder's lock. An entry
        // therefore cannot land in the pending set after code holding the same lock has set
        // resolvedValues.
        synchronized(h) {
            val resolved = h.resolvedValues
            val i: MutableSet<Any?>
            if (resolved == null) {
                i = h.pendingProviders as MutableSet<Any?>
            } else {
                i = resolved as MutableSet<Any?>
                // The supplier is invoked while the lock is still held.
                entry = value.get()
            }
            // Adding an entry equal to one already present leaves the set unchanged.
            i.add(entry)
        }
    }

    // Registers the output's event listener and maps its surface in the renderer.
    private fun attachSurface() {
        val registryHandle = target as TextureHolder
        val viewport = payload as SurfaceSession

        val executor = registryHandle.executor
        val listener = SurfaceCallback(1, registryHandle, viewport)
        // The executor and listener are stored, and the pending-close flag is read, under one
        // lock. A close requested before the listener existed is therefore seen here and replayed
        // below.
        val hasPendingClose = synchronized(viewport.lock) {
            viewport.eventExecutor = executor
            viewport.eventListener = listener
            viewport.hasPendingCloseRequest
        }

        // requestClose is called after the lock above is released.
        if (hasPendingClose) {
            viewport.requestClose()
        }
        val destination = viewport.surface
        val engine = registryHandle.renderer
        // Both checks run before outputSurfaces is touched, so the renderer's map changes only
        // once they pass.
        engine.checkInitialized(true)
        engine.checkGlThread()
        val surfaces = engine.outputSurfaces
        // A surface that is already registered keeps its entry. A new one is added with
        // NO_OUTPUT_SURFACE as a placeholder.
        if (!surfaces.containsKey(destination)) {
            surfaces[destination] = GlRenderer.NO_OUTPUT_SURFACE
        }
        // This mapping is recorded even when the renderer already knew the surface.
        registryHandle.outputSurfaces[viewport] = destination
    }

    // Completes the worker's future: with a retry result when its constraints became
    // unmet, otherwise with the inner future.
    private fun completeWorkerFuture() {
        val calls = target as ConstraintTrackingWorker
        val worker = payload as InnerFuture

        // The flag read and the completion both happen under the lock on M, so another holder of
        // that lock cannot come between them.
        synchronized(calls.M) {
            if (calls.Q) {
                val future = calls.X
                future.j(k_2())
            } else {
                calls.X.l(worker)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The casts below depend on kind. A target or payload of the wrong type for its kind
        // throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                val session = target as PlayerHolder
                val player = (session.listener as w_2).a
                val wiring = player.w0
                // The same event time is passed to sendEvent and captured by the invoker.
                val listeners = wiring.createEventTime()
                val selector = payload as String
                wiring.sendEvent(listeners, 1012, EventInvoker(listeners, selector, 3))
            }
            1 -> {
                val owner = target as CallbackAdapter
                val qos = (owner.handle as RendererHost).eventDispatcher
                val dispatch = qos.handler as Handler?

                if (dispatch != null) {
                    val scope = payload as EventPayload
                    dispatch.post(DispatchRunnable(qos, scope, 1))
                }
            }
            2 -> {
                val receipts = target as ProvidedValue
                val block = payload as ValueSupplier

                // A second call fails here with IllegalStateException before any state changes.
                check(receipts.delegate === ProvidedValue.NOT_PROVIDED) { "provide() can be called only once." }

                // Taking the pending handler and installing the delegate happen under one lock on
                // the holder, so the handler is handed out at most once.
                val handler = synchronized(receipts) {
                    val pending = receipts.pendingHandler
                    receipts.pendingHandler = null
                    receipts.delegate = block
                    pending
                }
                // The result is discarded; this line only asserts that a handler was pending. If
                // none was, it throws NullPointerException after the delegate has already been
                // stored.
                handler!!
            }
            3 -> addPendingValue()
            4 -> {
                val execution = target as ThreadConfig
                // The priority and StrictMode policy apply to the calling thread and remain in
                // effect after the payload returns. A null policy leaves the current one in place.
                Process.setThreadPriority(execution.threadPriority)
                execution.threadPolicy?.let(StrictMode::setThreadPolicy)

                (payload as Runnable).run()
            }
            5 -> {
                val callable = target as Callable<*>
                val publicHandle = payload as CallbackAdapter

                // Only Exception is routed to the sink. An Error from call() propagates out of
                // run() and leaves the sink uncompleted.
                try {
                    val value1 = callable.call()
                    (publicHandle.handle as ResultSink).setResult(value1)
                } catch (error: Exception) {
                    (publicHandle.handle as ResultSink).setException(error)
                }
            }
            6 -> {
                val addressing = target as TimelineHolder
                val headers = addressing.icyHeaders
                val doc: TimeSource = payload as TimeSource

                // -9223372036854775807L marks an unset duration
                addressing.timeSource = if (headers == null) doc else FixedTimeSource(-9223372036854775807L)

                // This compares against the duration stored by the previous call, so it must run
                // before the assignment below overwrites that field. When the incoming source
                // reports an unset duration but one was already known, the chosen source is
                // wrapped in an OffsetTimeSource together with the holder.
                if (doc.duration() == -9223372036854775807L && addressing.duration != -9223372036854775807L) {
                    addressing.timeSource = OffsetTimeSource(addressing, addressing.timeSource)
                }

                addressing.duration = addressing.timeSource.duration()

                // Liveness is judged from the incoming source, not from the one installed above,
                // so the FixedTimeSource substitution does not by itself make the stream live. For
                // example, lengthKnown false with an unset incoming duration gives live true and
                // mode 7. Any other combination gives live false and mode 1.
                val state = !addressing.lengthKnown && doc.duration() == -9223372036854775807L
                addressing.live = state
                addressing.mode = if (state) 7 else 1

                val position = addressing.duration
                // Seekability is also taken from the incoming source, even when a different source
                // was installed.
                val ballast = doc.isSeekable()
                val messages = addressing.live
                addressing.listener.onTimelineChanged(position, ballast, messages)

                // finishPrepare runs only while prepared is false. Every call notifies the
                // listener first.
                if (!addressing.prepared) {
                    addressing.finishPrepare()
                }
            }
            7 -> (target as TypefaceCallback).onTypefaceLoaded(payload as Typeface?)
            8 -> attachSurface()
            9 -> {
                val compute = target as TextureHolder
                // The counter is raised before the renderer checks, so it stays raised if either
                // check throws.
                compute.inputSurfaceCount++

                val engine = compute.renderer.run {
                    checkInitialized(true)
                    checkGlThread()
                    textureId
                }

                val frame = SurfaceTexture(engine)
                val stage = payload as Viewport
                // The default buffer size follows the viewport's resolution, for example 1920 by
                // 1080. It is set before a Surface is created on this texture.
                frame.setDefaultBufferSize(stage.resolution.width, stage.resolution.height)

                val canvas = Surface(frame)
                val command = SurfaceCleanup(compute, frame, canvas)
                stage.provideSurface(canvas, compute.executor, command)
                // The frame listener is attached only after the surface has been handed to the
                // viewport, and its callbacks run on glHandler.
                frame.setOnFrameAvailableListener(compute, compute.glHandler)
            }
            10 -> {
                val session = target as SurfaceSession
                val holder = payload as AtomicReference<*>

                (holder.get() as Listenable).accept(ViewportCallback(session))
            }
            11 -> {
                val job = target as JobInfoSchedulerService
                val policy = payload as JobParameters
                // Passing false tells the scheduler not to reschedule this job.
                job.jobFinished(policy, false)
            }
            12 -> {
                val session = target as PlayerOwner
                val media = (session.listener as w_2).a

                val parse = payload as MediaFormat
                media.j1 = parse
                media.r0.e(25, u_2(1, parse))
            }
            13 -> {
                val session = target as PlayerOwner
                val media = (session.listener as w_2).a

                val wiring = media.w0
                val listeners = wiring.createEventTime()
                val source = payload as Exception

                wiring.sendEvent(listeners, 1030, d_2(listeners, source, 24))
            }
            14 -> {
                val session = target as PlayerOwner
                val media = (session.listener as w_2).a
                val wiring = media.w0

                val listeners = wiring.createEventTime()
                val data = payload as String

                wiring.sendEvent(listeners, 1019, EventInvoker(listeners, data, 1))
            }
            15 -> {
                val provenance = target as SurfaceOwner
                val client = provenance.surfaceTexture
                val template = provenance.surface

                // The previous texture and surface were captured above, before these fields are
                // replaced.
                val occurrence = payload as SurfaceTexture
                val place = Surface(occurrence)
                provenance.surfaceTexture = occurrence
                provenance.surface = place

                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop do not affect it.
                for (provider in provenance.listeners as CopyOnWriteArrayList<w_2>) {
                    provider.a.k0(place)
                }
                // The old texture and surface are released only after every listener has received
                // the new surface. Either may be null on the first call and is then skipped.
                if (client != null) {
                    client.release()
                }
                if (template != null) {
                    template.release()
                }
            }
            16 -> {
                val owner = target as CallbackAdapter
                val registry = owner.handle as RegistryHolder
                val allocator = registry.viewportSink
                val operation = payload as Viewport
                allocator.submit(operation)
            }
            17 -> {
                val pendingScheduler = target as RendererOwner
                val descriptor = pendingScheduler.activeViewport

                // The active viewport and target are cleared only when the payload is that same
                // instance, and a null payload never matches. The cleanup below is released either
                // way.
                if (descriptor != null && descriptor === payload as Viewport?) {
                    pendingScheduler.activeViewport = null
                    pendingScheduler.activeTarget = null
                }

                val factory = pendingScheduler.cleanup

                if (factory != null) {
                    factory.release()
                    // Clearing the field after release means a later call finds null and does not
                    // release the same cleanup again.
                    pendingScheduler.cleanup = null
                }
            }
            18 -> {
                val jobService = target as ScriptProcessorManager
                val event = DataSnapshotProvider.Companion
                val broadcast = jobService.context

                val holder = event.getInstance(broadcast).getSnapshot()

                // A null snapshot means nothing is saved, but checkFinalTestSubmitted below still
                // runs.
                if (holder != null) {
                    if (!jobService.isLocationValid(holder.bestLocation)) {
                        BralatroTools.log(ScriptProcessorManager::class.java.name, "Not saving BrowserGroupTestResult, location is missing")
                    } else {
                        holder.setEventType(5, 18)
                        val result = payload as BrowserGroupTestResult
                        holder.putObject("json_browser_test_results", result.toJsonArray())
                        val interaction = EventQueue.getInstance(broadcast)

                        // The queue is saved right after the add, so the new event is persisted
                        // with it.
                        interaction.add(broadcast, holder)
                        interaction.saveQueue(broadcast)
                    }
                }

                // This runs on every path: saved, skipped for location, or with no snapshot.
                jobService.checkFinalTestSubmitted()
            }
            19 -> {
                val jobService = target as ScriptProcessorManager

                val collection = DataSnapshotProvider.Companion
                val controller = jobService.context

                val current = collection.getInstance(controller).getSnapshot()

                if (current != null) {
                    if (!jobService.isLocationValid(current.getBestLocation())) {
                        val label = ScriptProcessorManager::class.java.name

                        val message = "Not saving DataExperienceTestResult, location is missing"
                        BralatroTools.log(label, message)
                    } else {
                        current.setEventType(20, 0)
                        val result = payload as DataExperienceTestResult

                        // A time is stored only when it is below 2147483647 and is not -1. For
                        // example, 350 is stored, while -1 and 2147483647 leave the key absent.
                        // Every time field below follows the same rule.
                        if (result.downloadSetupTime < 2147483647 && result.downloadSetupTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_setup_time",
                                result.downloadSetupTime
                            )
                        }

                        if (result.download50KbTime < 2147483647 && result.download50KbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_50kb_time",
                                result.download50KbTime
                            )
                        }

                        if (result.download100KbTime < 2147483647 && result.download100KbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_100k_downloadb_time",
                                result.download100KbTime
                            )
                        }

                        if (result.download250KbTime < 2147483647 && result.download250KbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_250kb_time",
                                result.download250KbTime
                            )
                        }

                        if (result.download500KbTime < 2147483647 && result.download500KbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_500kb_time",
                                result.download500KbTime
                            )
                        }

                        if (result.download1MbTime < 2147483647 && result.download1MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_1mb_time",
                                result.download1MbTime
                            )
                        }

                        if (result.download2MbTime < 2147483647 && result.download2MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_2mb_time",
                                result.download2MbTime
                            )
                        }

                        if (result.download4MbTime < 2147483647 && result.download4MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_4mb_time",
                                result.download4MbTime
                            )
                        }

                        if (result.download8MbTime < 2147483647 && result.download8MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_8mb_time",
                                result.download8MbTime
                            )
                        }

                        if (result.download16MbTime < 2147483647 && result.download16MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_16mb_time",
                                result.download16MbTime
                            )
                        }

                        if (result.downloadDnsTime < 2147483647 && result.downloadDnsTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_download_dns_time",
                                result.downloadDnsTime
                            )
                        }

                        // Unlike the times, the error string is always written.
                        current.putString(
                            "json_dataexperience_test_download_error",

                            TestTask.ERROR_CODES[result.downloadErrorCode]

                        )
                        // A null URL throws here after the download fields have been put. The
                        // snapshot is then not queued, and checkFinalTestSubmitted is not reached.
                        current.putString("json_dataexperience_test_download_url", result.downloadUrl!!)

                        if (result.upload50KbTime < 2147483647 && result.upload50KbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_upload_50kb_time",
                                result.upload50KbTime
                            )
                        }

                        if (result.upload250KbTime < 2147483647 && result.upload250KbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_upload_250kb_time",
                                result.upload250KbTime
                            )
                        }

                        if (result.upload500KbTime < 2147483647 && result.upload500KbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_upload_500kb_time",
                                result.upload500KbTime
                            )
                        }

                        if (result.upload1MbTime < 2147483647 && result.upload1MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_upload_1mb_time",
                                result.upload1MbTime
                            )
                        }

                        if (result.upload2MbTime < 2147483647 && result.upload2MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_upload_2mb_time",
                                result.upload2MbTime
                            )
                        }

                        if (result.upload4MbTime < 2147483647 && result.upload4MbTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_upload_4mb_time",
                                result.upload4MbTime
                            )
                        }

                        if (result.uploadDnsTime < 2147483647 && result.uploadDnsTime != -1L) {
                            current.putLong(
                                "json_dataexperience_test_upload_dns_time",
                                result.uploadDnsTime
                            )
                        }

                        current.putString(
                            "json_dataexperience_test_upload_error",

                            TestTask.ERROR_CODES[result.uploadErrorCode]

                        )
                        current.putString("json_dataexperience_test_upload_url", result.uploadUrl!!)

                        if (result.pingLatency < 2147483647 && result.pingLatency != -1L) {
                            current.putLong("json_dataexperience_test_ping_latency", result.pingLatency)
                        }

                        if (result.pingJitter < 2147483647 && result.pingJitter != -1L) {
                            current.putLong("json_dataexperience_test_ping_jitter", result.pingJitter)
                        }

                        // Packet loss uses 127 as its bound and is widened to Long. For example, 3
                        // is stored, while 127 and -1 are not.
                        if (result.pingPacketLoss < 127 && result.pingPacketLoss != -1) {
                            current.putLong(
                                "json_dataexperience_test_ping_packet_loss",
                                result.pingPacketLoss.toLong()
                            )
                        }

                        if (result.pingDnsTime < 2147483647 && result.pingDnsTime != -1L) {
                            current.putLong("json_dataexperience_test_ping_dns_time", result.pingDnsTime)
                        }

                        current.putString(
                            "json_dataexperience_test_ping_error",

                            TestTask.ERROR_CODES[result.pingErrorCode]

                        )
                        current.putString("json_dataexperience_test_ping_url", result.pingUrl!!)

                        val lookup = EventQueue.getInstance(controller)

                        lookup.add(controller, current)
                        lookup.saveQueue(controller)
                    }
                }

                jobService.checkFinalTestSubmitted()
            }
            20 -> {
                val result = target as SpeedTestResult
                val procName = payload as ScriptProcessorManager

                val downloadResult = result.downloadTestResult
                val uploadResult = result.uploadTestResult
                val pingResult = result.pingTestResult

                val default = DataSnapshotProvider.Companion

                val holder = default.getInstance(procName.context).getSnapshot()

                if (holder != null) {
                    if (!procName.isLocationValid(holder.bestLocation)) {
                        BralatroTools.log(ScriptProcessorManager::class.java.name, "Not saving SpeedTestResult, location is missing")
                    } else {
                        // A missing, failed or timed-out download still writes all four numeric
                        // keys as 0, so they are always present. A missing result reports
                        // ERROR_CODES[2].
                        if (downloadResult == null || downloadResult.isError || downloadResult.hasTimedOut()) {
                            holder.apply {
                                putInt("download_avg", 0)
                                putInt("download_max", 0)
                                putInt("download_size", 0)
                                putInt("download_duration", 0)

                                putString("download_error_code", if (downloadResult != null) TestTask.ERROR_CODES[downloadResult.errorCode] else TestTask.ERROR_CODES[2])
                            }
                        } else {
                            holder.apply {
                                putInt("download_avg", downloadResult.avgSpeed.toInt())
                                putInt("download_max", downloadResult.maxSpeed.toInt())
                                putInt("download_size", downloadResult.size.toInt())

                                if (downloadResult.dnsTime < 2147483647 && downloadResult.dnsTime != -1L) {
                                    putLong("download_dns_time", downloadResult.dnsTime)
                                }

                                putInt("download_duration", downloadResult.duration.toInt())
                                if (downloadResult.hasSpeedSamples()) {
                                    val jsonSpeedSamples = downloadResult.jsonSpeedSamples
                                    putObject("json_data_download_points", jsonSpeedSamples)
                                }
                                putString(
                                    "download_error_code",
                                    TestTask.ERROR_CODES[downloadResult.errorCode]
                                )

                                // Network type and subtype are written only for a non-empty
                                // technology string.
                                if (downloadResult.technology != null && downloadResult.technology.length > 0) {
                                    putString("network_type", downloadResult.technology)
                                    putString("mobile_data_subtype", downloadResult.technology)
                                }
                            }
                        }

                        // Upload follows the same rule as download: zeros plus an error code when
                        // the result is missing, failed or timed out.
                        if (uploadResult == null || uploadResult.isError || uploadResult.hasTimedOut()) {
                            holder.apply {
                                putInt("upload_avg", 0)
                                putInt("upload_max", 0)
                                putInt("upload_size", 0)
                                putInt("upload_duration", 0)

                                putString(
                                    "upload_error_code",
                                    if (uploadResult != null) TestTask.ERROR_CODES[uploadResult.errorCode] else TestTask.ERROR_CODES[2]
                                )
                            }
                        } else {
                            holder.apply {
                                putInt("upload_avg", uploadResult.avgSpeed.toInt())
                                putInt("upload_max", uploadResult.maxSpeed.toInt())
                                putInt("upload_size", uploadResult.size.toInt())

                                if (uploadResult.dnsTime < 2147483647 && uploadResult.dnsTime != -1L) {
                                    putLong("upload_dns_time", uploadResult.dnsTime)
                                }

                                putInt("upload_duration", uploadResult.duration.toInt())
                                if (uploadResult.hasSpeedSamples()) {
                                    val jsonSpeedSamples = uploadResult.jsonSpeedSamples
                                    putObject("json_data_upload_points", jsonSpeedSamples)
                                }

                                putString(
                                    "upload_error_code",
                                    TestTask.ERROR_CODES[uploadResult.errorCode]
                                )
                            }
                        }

                        // In this case ping writes only time and jitter, both as 0, plus the error
                        // code.
                        if (pingResult == null || pingResult.isError || pingResult.hasTimedOut()) {
                            holder.apply {
                                putInt("data_ping_time", 0)
                                putInt("data_ping_jitter", 0)

                                putString(
                                    "ping_error_code",
                                    if (pingResult != null) TestTask.ERROR_CODES[pingResult.errorCode] else TestTask.ERROR_CODES[2]
                                )
                            }
                        } else {
                            holder.apply {

                                putInt("data_ping_time", pingResult.pingTime.toInt())
                                putInt("data_ping_jitter", pingResult.jitter.toInt())

                                if (pingResult.dnsTime < 2147483647 && pingResult.dnsTime != -1L) {
                                    putLong("ping_dns_time", pingResult.dnsTime)
                                }

                                putString(
                                    "ping_error_code",
                                    TestTask.ERROR_CODES[pingResult.errorCode]
                                )
                            }
                        }

                        // URL keys are written whenever a result object exists, including failed
                        // ones. A null URL becomes an empty string.
                        holder.apply {
                            if (uploadResult != null) {
                                putString("upload_url", uploadResult.url ?: "")
                            }

                            if (downloadResult != null) {
                                val url = downloadResult.url
                                putString("download_url", url ?: "")
                                putBoolean("download_multithreaded", downloadResult.multithreaded)
                            }

                            if (pingResult != null) {
                                val url = pingResult.url
                                putString("data_ping_url", url ?: "")
                            }
                            // The event type is set after all fields, just before the snapshot is
                            // queued.
                            setEventType(5, 10)

                            val eventQueue = EventQueue.getInstance(procName.context)
                            eventQueue.add(procName.context, holder)
                            eventQueue.saveQueue(procName.context)
                        }
                    }
                }

                procName.checkFinalTestSubmitted()
            }
            21 -> {
                val result = payload as VideoDownloadTestResult?
                val jobService = target as ScriptProcessorManager

                val event = DataSnapshotProvider.Companion
                val broadcast = jobService.context
                val holder = event.getInstance(broadcast).getSnapshot()

                if (holder != null) {
                    if (!jobService.isLocationValid(holder.getBestLocation())) {
                        BralatroTools.log(ScriptProcessorManager::class.java.name, "Not saving VideoDownloadTestResult, location is missing")
                    } else {
                        holder.setEventType(14, 0)

                        // A null result still sets the event type and queues the snapshot, without
                        // any test fields.
                        if (result != null) {
                            holder.putString("json_video_test_error_code", TestTask.ERROR_CODES[result.getErrorCode()])
                            holder.putString("json_video_test_url", result.getUrl())

                            if (result.getErrorCode() == 0) {
                                if (result.getTechnology() != null && result.getTechnology().length > 0) {
                                    holder.putString("network_type", result.getTechnology())
                                    holder.putString("mobile_data_subtype", result.getTechnology())
                                }

                                holder.putLong("json_video_test_setup_time", result.getPingTime())

                                // Each speed is stored only within 0 to 2147483647 inclusive, so
                                // -1, for example, is left out.
                                if (result.getMinSpeed() >= 0 && result.getMinSpeed() <= 2147483647) {
                                    holder.putLong(
                                        "json_video_test_download_speed_min",
                                        result.getMinSpeed()
                                    )
                                }

                                if (result.getMaxSpeed() >= 0 && result.getMaxSpeed() <= 2147483647) {
                                    holder.putLong(
                                        "json_video_test_download_speed_max",
                                        result.getMaxSpeed()
                                    )
                                }

                                if (result.getAvgSpeed() >= 0 && result.getAvgSpeed() <= 2147483647) {
                                    holder.putLong(
                                        "json_video_test_download_speed_avg",
                                        result.getAvgSpeed()
                                    )
                                }

                                holder.putLong("json_video_test_total_downloaded", result.getSize())
                                holder.putLong(
                                    "json_video_test_total_download_duration",
                                    result.getDuration()
                                )

                                val testResultsAsJsonArray = result.getTestResultsAsJsonArray()

                                holder.putObject("json_video_test_tests", testResultsAsJsonArray)

                                if (result.hasSpeedSamples()) {
                                    val jsonSpeedSamples = result.getJsonSpeedSamples()
                                    holder.putObject("json_video_test_download_points", jsonSpeedSamples)
                                }
                            } else {
                                // On a nonzero error code, a single placeholder entry is written
                                // with resolution 240 and zero counters. json_video_test_tests is
                                // therefore present for every non-null result.
                                val video = JSONArray()

                                val default = JSONObject()
                                default.put("resolution", 240)
                                default.put("play_time", 0)
                                default.put("buffer_time", 0)
                                default.put("buffer_size", 0)
                                default.put("rebuffer_count", 0)
                                default.put("rebuffer_time", 0)

                                video.put(default)

                                holder.putObject("json_video_test_tests", video)
                            }

                            val eventQueue = EventQueue.getInstance(broadcast)
                            eventQueue.add(broadcast, holder)
                            eventQueue.saveQueue(broadcast)
                        }
                    }
                }
                jobService.checkFinalTestSubmitted()
            }
            22 -> {
                val jobService = target as ScriptProcessorManager

                val eventInfo = DataSnapshotProvider.Companion
                val context = jobService.context
                val holder = eventInfo.getInstance(context).getSnapshot()

                if (holder != null) {
                    // This happens if unable to get a valid location
                    if (!jobService.isLocationValid(holder.getBestLocation())) {
                        BralatroTools.log(ScriptProcessorManager::class.java.name, "Not saving EmailTestResult, location is missing")
                    } else {
                        // For this test, both the event type and the queuing depend on a non-null
                        // result.
                        val result = payload as EmailTestResult?
                        if (result != null) {
                            holder.setEventType(12, 0)
                            holder.putString("json_email_test_host_name", result.getHostName())
                            holder.putInt("json_email_test_host_port", result.getPort())
                            holder.putBoolean("json_email_test_is_secure", result.isSecure())
                            holder.putInt("json_email_test_email_size", result.getEmailSize())
                            holder.putString("json_email_test_email_from", result.getEmailAddressFrom())
                            holder.putString("json_email_test_email_to", result.getEmailAddressTo())
                            holder.putLong("json_email_test_ping_time", result.getPingTime())
                            holder.putLong("json_email_test_total_send_time", result.getTotalTime())
                            // The error code is stored as its number here, not through
                            // ERROR_CODES.
                            holder.putInt("json_email_test_error_code", result.getErrorCode())

                            val eventQueue = EventQueue.getInstance(context)

                            eventQueue.add(context, holder)
                            eventQueue.saveQueue(context)
                        } else {
                            BralatroTools.log(ScriptProcessorManager::class.java.name, "Not saving EmailTestResult, location is missing")
                        }
                    }
                }

                jobService.checkFinalTestSubmitted()
            }
            23 -> {
                val productIdCallback = target as List<Listener>

                val event = payload as DispatcherHolder
                var subscriptionService: Any?
                for (callback in productIdCallback.iterator()) {
                    // The state is read again for each listener, so a change during the loop can
                    // give earlier and later listeners different values. Each listener's
                    // currentValue is set before its callback fires.
                    subscriptionService = event.currentState
                    callback.currentValue = subscriptionService

                    callback.updateCallback(
                        callback.callback,
                        subscriptionService
                    )
                }
            }
            24 -> {
                IntentHandler.handleIntent(payload as Intent)
            }
            25 -> {
                val remoteMessages = payload as TaskCompletion

                val providedValue = target as FirebaseMessaging

                // A failure in the call completes the task with that exception instead of
                // propagating.
                try {
                    remoteMessages.setResult(providedValue.a())
                } catch (exception: Exception) {
                    remoteMessages.setException(exception)
                }
            }
            26 -> {
                val commandOptions = payload as TaskCompletion

                val messageHandler = target as TokenHolder

                // A failure in fetch completes the task with that exception instead of
                // propagating.
                try {
                    commandOptions.setResult(messageHandler.fetch())
                } catch (exception: Exception) {
                    commandOptions.setException(exception)
                }
            }
            27 -> {
                val workerHolder = target as WorkerHolder

                val foregroundSetter = payload as b_2
                val impl = workerHolder.future

                val member = impl.a

                // A cancelled future cancels the foreground request as well
                if (member is ForegroundStopMarker) {
                    foregroundSetter.cancel(true)
                } else {
                    foregroundSetter.l(workerHolder.worker.getForegroundInfoAsync())
                }
            }
            28 -> completeWorkerFuture()
            else -> {
                // Every kind not matched above, including negative values and values above 28, is
                // handled here.
                val activity = target as p_2
                val knight = payload as L_2

                p_2.`_access$addObserverForBackInvoker`(activity, knight)
            }
        }
    }
}
