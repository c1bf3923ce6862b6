package com.bralatro.mcc.api

import analytics.AnalyticsDatabase
import analytics.BackgroundTask
import analytics.EventUtils
import analytics.Flags
import analytics.MeasurementService
import analytics.ScheduledTask
import analytics.SessionTracker
import analytics.UploadComponent
import analytics.UploadCoordinator
import analytics.UploadManager
import analytics.UploadPreferences
import analytics.UploadScheduler
import analytics.UploadStore
import analytics.UploadTracker
import android.app.NotificationManager
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import androidx.lifecycle.E_2
import apiclient.ApiConnection
import apiclient.AvailabilityTask
import apiclient.ClientState
import apiclient.ConnectionCallbacks
import autoscroll.ListAutoScroller
import availability.ErrorNotifications
import checks.Checks
import com.google.android.gms.common.ConnectionResult
import com.bralatro.mcc.api.scriptprocessor.tasks.download.DownloadThread
import com.bralatro.mcc.api.scriptprocessor.tasks.emailtest.EmailTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.videodownload.VideoDownloadTestTask
import com.bralatro.mcc.api.scriptprocessor.tasks.videodownload.VideoDownloadThread
import com.bralatro.mcc.api.tools.BralatroTools
import completion.CancelListener
import completion.CancelNotifier
import completion.TaskCompletion
import config.StartOptions
import futures.CancellableFuture
import holder.ResultHolder
import java.io.IOException
import listeners.ListenerTimeout
import loading.Loader
import app.logging.LocationTracker
import media.MediaPeriod
import monitor.TrackerTimeout
import mw.co.tnm.topup.tnmsmartapp.adapters.pasavute.PendingUpdateAdapter
import panel.SlidingPanel
import session.SessionHandle
import sql.SimpleQuery
import support.TimeoutHandle
import tasks.PendingTask
import wakelock.WakeLockHolder
import watchers.WatcherTimeout
import widget.ScrollingView

/**
 * Each kind selects one unrelated action, and target must be the type that kind casts to. Any
 * unlisted kind, including negatives, falls to the last branch.
 */
class DispatchRunnable2(@JvmField val kind: Int, @JvmField val target: Any) : Runnable {

    /**
     * The extra parameters only select a fixed kind (4 or 6) and are otherwise ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(target: UploadScheduler, flag: Boolean) : this(4, target)

    @Suppress("UNUSED_PARAMETER")
    constructor(target: UploadManager, options: StartOptions) : this(6, target)

    override fun run() {
        when (kind) {
            0 -> {
                val task = target as ServiceTimerTask
                BralatroTools.log(DispatchRunnable2::class.java.name, "Checking if location services need starting for alert type " + task.kind)
                // This branch only logs. A null alert collector counts as not running.
                if (task.service.mAlertCollector?.hasAlertStarted(task.kind) == true) {
                    BralatroTools.log(DispatchRunnable2::class.java.name, "Alert type " + task.kind + " still running, starting location service")
                } else {
                    BralatroTools.log(DispatchRunnable2::class.java.name, "Alert type " + task.kind + " not running, skipping location refresh")
                }
            }
            1 -> {
                val timeout = target as TimeoutHandle
                // getAndSet(null) lets only the first caller to clear the reference remove the
                // callbacks. A second run does nothing.
                if ((timeout.pendingTask as PendingTask).pendingRef.getAndSet(null) != null) {
                    (timeout.handler as Handler).removeCallbacks(timeout.pendingTask as PendingTask)
                }
            }
            2 -> (target as CancellableFuture).cancel(true)
            3 -> {
                val resultHolder = target as ResultHolder
                resultHolder.callback = null
                resultHolder.value = null
            }
            4 -> (target as UploadScheduler).manager.runUpload()
            5 -> {
                val backgroundTask = target as BackgroundTask
                val sessionHolder = backgroundTask.sessionHolder
                (sessionHolder.value as SessionTracker).checkOnWorkerThread()
                val sessionTracker = sessionHolder.value as SessionTracker
                val logger = (sessionTracker.service as MeasurementService).logger
                MeasurementService.checkLogger(logger)
                logger.debugChannel.log("Application going to the background")
                val service = sessionTracker.service as MeasurementService
                val preferences = service.preferences
                MeasurementService.checkPreferences(preferences)
                preferences.inBackground.set(true)
                val b = Bundle()
                // When config is disabled the bundle stays empty, but the "_ab" event below is
                // still logged.
                if (!service.config.isDisabled()) {
                    val sessionTimer = sessionTracker.sessionTimer
                    (sessionTimer.pendingTask as ScheduledTask).cancel()
                    val sessionExtend = service.config.isEnabled(null, Flags.sessionEngagement)
                    // The gap since the previous timestamp goes out as "_et". For example,
                    // lastTime 1000 and elapsedTime 4000 give 3000. lastTime is moved forward
                    // first, so the next gap starts here.
                    val msec = backgroundTask.elapsedTime
                    if (sessionExtend) {
                        val lastTS = sessionTimer.lastTime
                        sessionTimer.lastTime = msec
                        b.putLong("_et", msec - lastTS)
                        val screenTracker = service.screenTracker
                        MeasurementService.checkComponent(screenTracker)
                        EventUtils.addScreenInfo(screenTracker.currentScreen(true), b, true)
                    }
                    sessionTimer.update(msec, false, sessionExtend)
                }
                val eventLogger = service.eventLogger
                MeasurementService.checkComponent(eventLogger)
                eventLogger.logEvent(backgroundTask.eventTime, b, "auto", "_ab")
            }
            6 -> {
                val initializer = target as UploadManager
                // Each component is built, initialized and only then assigned, in this fixed
                // order, with the scheduler last.
                initializer.worker().ensureOnThread()
                initializer.uploadTracker = UploadTracker(initializer)
                val databaseHelper = AnalyticsDatabase(initializer)
                databaseHelper.initialize()
                initializer.database = databaseHelper
                val uploadNetwork = initializer.uploadNetwork()
                val host = initializer.host
                Checks.requireNonNull(host)
                uploadNetwork.host = host
                val uploadPreferences = UploadPreferences(initializer)
                uploadPreferences.initialize()
                initializer.uploadPreferences = uploadPreferences
                val uploadStore = UploadStore(initializer)
                uploadStore.initialize()
                initializer.uploadStore = uploadStore
                val uploadComponent = UploadComponent(initializer, 1)
                uploadComponent.initialize()
                initializer.uploadComponent = uploadComponent
                val uploadCoordinator = UploadCoordinator(initializer)
                uploadCoordinator.initialize()
                initializer.uploadCoordinator = uploadCoordinator
                initializer.scheduler = UploadScheduler(initializer)
                // A count mismatch is only logged. Initialization is still marked complete and
                // uploads still run.
                if (initializer.startedComponents != initializer.expectedComponents) {
                    initializer.logger().errorChannel.logFormatted("Not all upload components initialized",
                        initializer.startedComponents, initializer.expectedComponents)
                }
                initializer.initialized = true
                initializer.worker().ensureOnThread()
                val db = initializer.database
                UploadManager.checkDatabase(db)
                db.prepare()
                // The start time is written only while it is zero, so the first recorded start is
                // kept across later runs.
                if (initializer.uploadPreferences.startTime.get() == 0L) {
                    val startTime = initializer.uploadPreferences.startTime
                    initializer.clock()
                    startTime.set(System.currentTimeMillis())
                }
                initializer.runUpload()
            }
            7 -> {
                val period = target as MediaPeriod
                // Every queue is reset, but only queues holding a session release it and clear
                // their format.
                for (queue in period.queues) {
                    queue.reset(true)
                    val session = queue.session
                    if (session != null) {
                        session.release(queue.listener)
                        queue.session = null
                        queue.pendingFormat = null
                    }
                }
                val loaderHolder = period.loaderHolder
                val loader = loaderHolder.loader as Loader?
                if (loader != null) {
                    loader.release()
                    loaderHolder.loader = null
                }
                // The callback is cleared even when no loader was held.
                loaderHolder.callback = null
            }
            8 -> releaseTimedOutWakeLock()
            9 -> cancelPending()
            10 -> {
                val view = target as ScrollingView
                view.setScrollState(0)
                view.onScrollFinished()
            }
            11 -> {
                val adapter = target as PendingUpdateAdapter
                adapter.updatePending = false
                adapter.refresh()
            }
            12 -> {
                val timeout = target as TrackerTimeout
                (timeout.tracker as LocationTracker).reset()
                (timeout.tracker as LocationTracker).refresh()
            }
            13 -> (target as DownloadThread).durationExpired()
            14 -> (target as EmailTestTask).taskTimedOut()
            15 -> {
                val e = IOException("TIMEOUT")
                val success: Boolean = (target as TaskCompletion).completeWithError(e)
                if (success) {
                    Log.w("Rpc", "No response")
                }
            }
            16 -> {
                val timeout = target as ListenerTimeout
                timeout.tracker.reset()
                timeout.tracker.refresh()
            }
            17 -> {
                val scroller = target as ListAutoScroller
                if (scroller.animating) {
                    val animator = scroller.animator
                    // A reset restarts timing at now. A stopTime of -1 keeps the stop check below
                    // from ever passing.
                    if (scroller.needsReset) {
                        scroller.needsReset = false
                        val time = AnimationUtils.currentAnimationTimeMillis()
                        animator.startTime = time
                        animator.stopTime = -1L
                        animator.lastTime = time
                        animator.stopValue = 0.5f
                    }
                    // Scrolling ends once the ramp-down after stopTime has fully elapsed, or as
                    // soon as shouldAnimate() is false.
                    if (animator.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > animator.stopTime + animator.rampDownDuration ||
                        !scroller.shouldAnimate()) {
                        scroller.animating = false
                    } else {
                        val targetView = scroller.targetView
                        // A single ACTION_CANCEL is sent to the target view before auto-scrolling
                        // first moves the list.
                        if (scroller.needsCancel) {
                            scroller.needsCancel = false
                            val now = SystemClock.uptimeMillis()
                            val cancel: MotionEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0)
                            targetView.onTouchEvent(cancel)
                            cancel.recycle()
                        }
                        if (animator.lastTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        val value: Float = animator.getValueAt(currentTime)
                        val sinceLast = currentTime - animator.lastTime
                        animator.lastTime = currentTime
                        // The factor 4v(1-v) is 0 at v=0 and v=1 and peaks at 1 when v=0.5. For
                        // example, 16 ms elapsed, value 0.5 and velocity 2 scroll by 32.
                        val scrollDelta = (sinceLast * (value * 4.0f + -4.0f * value * value) * animator.velocity).toInt()
                        scroller.listView.scrollListBy(scrollDelta)
                        // Reposting this runnable keeps the scroll going each animation frame
                        // until a stop condition clears animating.
                        targetView.postOnAnimation(this)
                    }
                }
            }
            18 -> {
                val task = target as AvailabilityTask
                val context = task.context
                // getAndSet(true) means only the first run in the process cancels the
                // notification.
                if (!ErrorNotifications.cancelled.getAndSet(true)) {
                    try {
                        val notificationManager = context.getSystemService("notification") as NotificationManager?
                        notificationManager?.cancel(10436)
                    } catch (e: SecurityException) {
                        Log.d("GooglePlayServicesUtil",
                            "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e)
                    }
                }
            }
            19 -> (target as ApiConnection).retry()
            20 -> {
                val client = ((target as SessionHandle).owner as ApiConnection).client
                client.f(client.javaClass.name + " disconnecting because it was signed out.")
            }
            21 -> (target as ConnectionCallbacks).listener.reportFailure(ConnectionResult(4))
            22 -> {
                val state = target as ClientState
                // resumeLocked runs only with the lock held. The finally releases it even if that
                // call throws.
                state.lock.lock()
                try {
                    ClientState.resumeLocked(state)
                } finally {
                    state.lock.unlock()
                }
            }
            23 -> (target as VideoDownloadTestTask).taskTimedOut()
            24 -> {
                val timeout = target as WatcherTimeout
                timeout.tracker.reset()
                timeout.tracker.refresh()
            }
            25 -> (target as VideoDownloadThread).durationExpired()
            26 -> (target as SlidingPanel).updateState(0)
            27 -> {
                val view = target as androidx.compose.ui.platform.q_2
                // Drops any other pending post of this runnable, so only this run replays the
                // event.
                view.removeCallbacks(this)
                val event = view.q1
                if (event != null) {
                    val isMouse = event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val actionMasked = event.actionMasked
                    // An ACTION_UP (1) event is never replayed, nor is ACTION_HOVER_EXIT (10) from
                    // a mouse.
                    if (if (isMouse) actionMasked != 10 && actionMasked != 1 else actionMasked != 1) {
                        // Hover enter and move (9, 7) replay as hover move (7). Everything else
                        // replays as ACTION_MOVE (2).
                        val action = if (actionMasked != 7 && actionMasked != 9) 2 else 7
                        view.C(event, action, view.r1, false)
                    }
                }
            }
            28 -> clearAndNotify()
            else -> {
                val tracker = target as androidx.room.e_2
                // The read lock covers both the checks and the query. The finally releases it on
                // every path, including the early return.
                val lock = tracker.a.h.readLock()
                lock.lock()
                val set: Set<Int> = try {
                    // compareAndSet consumes the pending flag, so only one run proceeds per
                    // request. Any failed condition returns without notifying.
                    if (tracker.a() && tracker.e.compareAndSet(true, false) && !tracker.a.h().D().m()) {
                        val database = tracker.a.h().D()
                        database.d()
                        try {
                            val ids = collectInvalidatedTableIds()
                            // t() is reached only when collecting succeeded, while f() runs either
                            // way.
                            database.t()
                            ids
                        } finally {
                            database.f()
                        }
                    } else {
                        return
                    }
                } catch (e: IllegalStateException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } catch (e: SQLiteException) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e)
                    emptySet()
                } finally {
                    lock.unlock()
                }
                // Observers are notified after the read lock is released, while holding the
                // monitor on tracker.i.
                if (set.isNotEmpty()) {
                    synchronized(tracker.i) {
                        val iterator = tracker.i.iterator()
                        while (iterator.hasNext()) {
                            ((iterator.next() as Map.Entry<*, *>).value as androidx.room.d_2).a(set)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the first column of every row flagged invalidated = 1. Duplicate ids collapse into the
     * set.
     */
    fun collectInvalidatedTableIds(): Set<Int> {
        val tracker = target as androidx.room.e_2
        val invalidatedTablesIds = buildSet {
            tracker.a.n(SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"), null).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        // The statement runs only when at least one id was found. A null statement then throws.
        if (invalidatedTablesIds.isNotEmpty()) {
            if (tracker.g == null) throw IllegalStateException("Required value was null.")
            val statement = tracker.g ?: throw IllegalArgumentException("Required value was null.")
            statement.d()
        }
        return invalidatedTablesIds
    }

    private fun releaseTimedOutWakeLock() {
        val self = target as WakeLockHolder
        synchronized(self.lock) {
            if (self.isHeld()) {
                Log.e("WakeLock", "${self.tag} ** IS FORCE-RELEASED ON TIMEOUT **")
                self.release()
                // If one release leaves the lock still held, the count is forced to 1 before
                // signal().
                if (self.isHeld()) {
                    self.referenceCount = 1
                    self.signal()
                }
            }
        }
    }

    private fun cancelPending() {
        val self = target as CancelNotifier
        // The listener is called while the lock is held. A null listener does nothing.
        synchronized(self.lock) {
            (self.listener as CancelListener?)?.onCanceled()
        }
    }

    private fun clearAndNotify() {
        val target = target as E_2
        val pendingValue: Any?
        synchronized(target.a) {
            pendingValue = target.f
            target.f = E_2.k
        }
        target.j(pendingValue)
    }
}
