package com.bralatro.mcc.api

import E4.E0_2
import E4.I0_2
import E4.O_2
import E4.R0_2
import E4.U0_2
import E4.V0_2
import E4.c0_2
import E4.d0_2
import E4.h1_2
import E4.k1_2
import E4.m0_2
import E4.o0_2
import E4.r_2
import E4.u_2
import E4.y_2
import E4.z_2

import J4.p_2

import W2.q_2

import android.animation.ValueAnimator
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.RemoteException
import android.telephony.ServiceState
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AutoCompleteTextView
import android.widget.EditText

import androidx.core.view.s0_2

import com.google.android.gms.cloudmessaging.zzt
import com.google.android.gms.internal.measurement.I2_2
import com.google.android.gms.internal.measurement.J2
import com.google.android.gms.internal.measurement.L2_2
import com.google.android.gms.internal.measurement.M2_2
import com.google.android.gms.internal.measurement.X0_2
import com.google.android.gms.internal.mlkit_vision_barcode.X3
import com.google.android.gms.measurement.internal.zzab
import com.google.android.gms.measurement.internal.zzat
import com.google.android.gms.measurement.internal.zzkv
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.mlkit.common.MlKitException
import com.bralatro.mcc.api.tools.BralatroTools

import java.util.ArrayList
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

import mw.co.tnm.topup.tnmsmartapp.home.services.simswaps.ScanActivity
import mw.co.tnm.topup.tnmsmartapp.home.services.simswaps.SelfBrineLorActivity

/**
 * One Runnable that dispatches on opcode; each branch casts target and payload to the types that
 * branch expects, so a mismatched pair fails with ClassCastException only when run() executes.
 */
class TaskRunner : Runnable {
    /**
     * Selects the branch in run(); any value not matched there goes to the else branch.
     */
    @JvmField
    val opcode: Int

    @JvmField
    val target: Any?

    @JvmField
    val payload: Any?

    constructor(opcode: Int, target: Any?, payload: Any?) {
        this.opcode = opcode
        this.target = target
        this.payload = payload
    }

    // Same as the three-argument constructor, with payload and target given in the other order.
    constructor(opcode: Int, payload: Any?, target: Any?, swapped: Boolean) {
        // The swapped flag only selects this overload and is not stored.
        this.opcode = opcode
        this.payload = payload
        this.target = target
    }

    /**
     * Always builds an opcode 16 runner: payload is the view and target the animator; windowState
     * and extra are not kept.
     */
    constructor(view: View?, windowState: s0_2?, extra: X0_2?, animator: ValueAnimator?) {
        opcode = 16
        this.payload = view
        this.target = animator
    }

    /**
     * The listener is read and invoked while holding the lock on the target's e; a null listener
     * means nothing is called.
     */
    private fun notifyCompletion() {
        synchronized((target as p_2).e) {
            val listener = (target as p_2).H as J4.g_2?
            if (listener != null) {
                listener.d((payload as J4.j_2).e())
            }
        }
    }

    /**
     * Only a spec that is found and whose c() is true is recorded; M and Q are updated and X is
     * notified under the same lock so they change together.
     */
    private fun trackWorkSpec() {
        val tracker = target as U2.c_2
        val workSpec = tracker.a.f.c(payload as String)
        if (workSpec != null && workSpec.c()) {
            synchronized(tracker.e) {
                tracker.M.put(X3.a(workSpec), workSpec)
                tracker.Q.add(workSpec)
                tracker.X.V(tracker.Q)
            }
        }
    }

    /**
     * The request is failed only if it is still in client.L under the client lock; if it was
     * already removed, the timeout does nothing.
     */
    private fun timeoutRequest() {
        val client = payload as U3.i_2
        val requestId = (target as U3.j_2).a
        synchronized(client) {
            val request = client.L.get(requestId) as U3.j_2?
            if (request != null) {
                Log.w("MessengerIpcClient", "Timing out request: " + requestId)
                // Removed before failing it, so a late response finds no pending entry.
                client.L.remove(requestId)
                request.c(zzt("Timed out waiting for response", null))
                client.c()
            }
        }
    }

    /**
     * Runs the branch chosen by opcode; most branches return early on failure and report through
     * their own target rather than throwing.
     */
    override fun run() {
        when (opcode) {
            0 -> {
                val serviceState = payload as ServiceState
                // Only state values 0 through 3 are handled; any other value is ignored without
                // updating k.
                if (serviceState.state >= 0 && serviceState.state <= 3) {
                    val serviceStateString = DataCollectorStrings.getServiceStateString(serviceState.state)
                    val collector = target as DataCollector
                    // The comparison ignores case, and listeners are told only on a change, so
                    // repeated identical states produce no callbacks.
                    if (!serviceStateString.equals(collector.k, ignoreCase = true)) {
                        BralatroTools.log(TaskRunner::class.java.getName(),
                            "service state changed: new " + serviceStateString + " old: " + collector.k)
                        collector.k = serviceStateString
                        val alertCollector: AlertCollector? = collector.a
                        alertCollector?.serviceStateChanged(collector.f, serviceStateString)
                        val callCollector: CallCollector? = collector.b
                        callCollector?.serviceStateChanged()
                    }
                }
            }
            1 -> {
                (payload as m0_2).l()
                // When r_2.a() is true, this same runner is handed to c().N instead of doing the
                // rest now.
                if (r_2.a()) {
                    (payload as m0_2).c().N(this)
                } else {
                    // c is read and cleared before b() is called, so b() runs at most once per
                    // nonzero value.
                    val z = (target as E4.j_2).c != 0L
                    (target as E4.j_2).c = 0L
                    if (z) {
                        (target as E4.j_2).b()
                    }
                }
            }
            2 -> {
                val measurement = target as c0_2
                val scheduler = measurement.Z
                c0_2.h(scheduler)
                scheduler.F()
                val config = measurement.Q
                val auxComponent = E4.k_2(measurement)
                auxComponent.I()
                measurement.B0 = auxComponent
                val initInfo = payload as o0_2
                val appIdProvider = y_2(measurement, initInfo.f)
                appIdProvider.H()
                measurement.C0 = appIdProvider
                val secondaryComponent = z_2(measurement)
                secondaryComponent.H()
                measurement.z0 = secondaryComponent
                val serviceClient = V0_2(measurement)
                serviceClient.H()
                measurement.A0 = serviceClient
                val utils = measurement.r0
                // Each component's b flag guards against a second init; the flag is set only after
                // init succeeds and L0 is incremented.
                if (utils.b) {
                    throw IllegalStateException("Can't initialize twice")
                }
                utils.j0()
                val utilsOwner = utils.a as c0_2
                utilsOwner.L0.incrementAndGet()
                utils.b = true
                val prefs = measurement.X
                if (prefs.b) {
                    throw IllegalStateException("Can't initialize twice")
                }
                prefs.K()
                (prefs.a as c0_2).L0.incrementAndGet()
                prefs.b = true
                val appIdComponent = measurement.C0
                if (appIdComponent.b) {
                    throw IllegalStateException("Can't initialize twice")
                }
                appIdComponent.J()
                (appIdComponent.a as c0_2).L0.incrementAndGet()
                appIdComponent.b = true
                val logger = measurement.Y
                c0_2.h(logger)
                config.K()
                val infoLog = logger.r0
                infoLog.b(46000L, "App measurement initialized, version")
                c0_2.h(logger)
                infoLog.a("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE")
                val appId = appIdProvider.K()
                if (TextUtils.isEmpty(measurement.b)) {
                    val message: String
                    if (TextUtils.isEmpty(appId) || !utilsOwner.Q.G("debug.firebase.analytics.app").equals(appId)) {
                        c0_2.h(logger)
                        message = "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app $appId"
                    } else {
                        c0_2.h(logger)
                        message = "Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none."
                    }
                    infoLog.a(message)
                }
                c0_2.h(logger)
                logger.s0.a("Debug-level message logging enabled")
                val componentCount = measurement.K0
                val initializedCount = measurement.L0
                // A mismatch between K0 and the count in L0 is only logged; startup continues and
                // D0 is still set.
                if (componentCount != initializedCount.get()) {
                    c0_2.h(logger)
                    logger.M.c("Not all components initialized", measurement.K0, initializedCount.get())
                }
                measurement.D0 = true
                val launchParams = initInfo.g
                val currentScheduler = measurement.Z
                c0_2.h(currentScheduler)
                currentScheduler.F()
                c0_2.d(prefs)
                var consent = prefs.L()
                prefs.F()
                val consentSource = prefs.J().getInt("consent_source", 100)
                val defaultAdStorage = config.N("google_analytics_default_allow_ad_storage")
                val defaultAnalyticsStorage = config.N("google_analytics_default_allow_analytics_storage")
                var newConsentSource = -10
                val startTime = measurement.M0
                val analytics = measurement.v0
                val defaultConsent: E4.f_2?
                if (defaultAdStorage == null && defaultAnalyticsStorage == null || !prefs.O(-10)) {
                    val noAppId = TextUtils.isEmpty(measurement.n().L())
                    val emptyConsent = E4.f_2.c
                    // A stored source of 0, 10, 30 or 40 with an app id present resets consent to
                    // empty at source -10, and nothing else is applied.
                    if (!noAppId && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 40)) {
                        c0_2.f(analytics)
                        analytics.R(emptyConsent, -10, startTime)
                        defaultConsent = null
                        newConsentSource = 100
                    } else {
                        L2_2.b.a.zza() as M2_2
                        if ((!config.O(null, u_2.o0) || TextUtils.isEmpty(measurement.n().L())) && launchParams != null) {
                            val bundle = launchParams.Q
                            // Launch parameters apply only when prefs.O(30) is true; a result
                            // equal to the empty consent is discarded.
                            if (bundle != null && prefs.O(30)) {
                                val paramsConsent = E4.f_2(E4.f_2.g(bundle.getString("ad_storage")),
                                    E4.f_2.g(bundle.getString("analytics_storage")))
                                if (paramsConsent != emptyConsent) {
                                    defaultConsent = paramsConsent
                                    newConsentSource = 30
                                } else {
                                    defaultConsent = null
                                    newConsentSource = 100
                                }
                            } else {
                                defaultConsent = null
                                newConsentSource = 100
                            }
                        } else {
                            defaultConsent = null
                            newConsentSource = 100
                        }
                    }
                } else {
                    defaultConsent = E4.f_2(defaultAdStorage, defaultAnalyticsStorage)
                }
                // Applied defaults replace the consent loaded from prefs before it is handed to S.
                if (defaultConsent != null) {
                    c0_2.f(analytics)
                    analytics.R(defaultConsent, newConsentSource, startTime)
                    consent = defaultConsent
                }
                c0_2.f(analytics)
                analytics.S(consent)
                val firstOpenTime = prefs.L
                // The first open time is written only while it is still 0, so later launches keep
                // the original value.
                if (firstOpenTime.g() == 0L) {
                    c0_2.h(logger)
                    logger.t0.b(startTime, "Persisting first open")
                    firstOpenTime.h(startTime)
                }
                c0_2.f(analytics)
                val pendingState = analytics.t0
                if (pendingState.c() && pendingState.d()) {
                    val statePrefs = pendingState.a.X
                    c0_2.d(statePrefs)
                    statePrefs.z0.p(null)
                }
                // When b() is false, this branch only logs diagnostics; the uploading-disabled
                // message is logged whenever a() is true here.
                if (!measurement.b()) {
                    if (measurement.a()) {
                        c0_2.d(utils)
                        if (!utils.m0("android.permission.INTERNET")) {
                            c0_2.h(logger)
                            logger.M.a("App is missing INTERNET permission")
                        }
                        if (!utils.m0("android.permission.ACCESS_NETWORK_STATE")) {
                            c0_2.h(logger)
                            logger.M.a("App is missing ACCESS_NETWORK_STATE permission")
                        }
                        val context = measurement.a
                        if (!i4.b_2.a(context).b() && !config.S()) {
                            if (!k1_2.r0(context)) {
                                c0_2.h(logger)
                                logger.M.a("AppMeasurementReceiver not registered/enabled")
                            }
                            if (!k1_2.s0(context)) {
                                c0_2.h(logger)
                                logger.M.a("AppMeasurementService not registered/enabled")
                            }
                        }
                        c0_2.h(logger)
                        logger.M.a("Uploading is not possible. App measurement disabled")
                    }
                } else {
                    val noAppId = TextUtils.isEmpty(measurement.n().L())
                    val instanceIdPref = prefs.M
                    var hasAppId = true
                    if (noAppId) {
                        val idHolder = measurement.n()
                        idHolder.G()
                        hasAppId = !TextUtils.isEmpty(idHolder.r0)
                    }
                    if (hasAppId) {
                        c0_2.d(utils)
                        val gmpAppId = measurement.n().L()
                        prefs.F()
                        val storedGmpAppId = prefs.J().getString("gmp_app_id", null)
                        val idHolder = measurement.n()
                        idHolder.G()
                        val admobAppId = idHolder.r0
                        prefs.F()
                        val storedAdmobAppId = prefs.J().getString("admob_app_id", null)
                        // On an id change, every stored preference is cleared; measurement_enabled
                        // is read first and written back only if it was present, for example
                        // stored false stays false, and absent stays absent.
                        if (k1_2.u0(gmpAppId, storedGmpAppId, admobAppId, storedAdmobAppId)) {
                            c0_2.h(logger)
                            logger.r0.a("Rechecking which service to use due to a GMP App Id change")
                            prefs.F()
                            prefs.F()
                            val measurementEnabled: Boolean? = if (prefs.J().contains("measurement_enabled")) {
                                prefs.J().getBoolean("measurement_enabled", true)
                            } else {
                                null
                            }
                            val editor = prefs.J().edit()
                            editor.clear()
                            editor.apply()
                            if (measurementEnabled != null) {
                                prefs.F()
                                val enabledEditor = prefs.J().edit()
                                enabledEditor.putBoolean("measurement_enabled", measurementEnabled)
                                enabledEditor.apply()
                            }
                            measurement.o().K()
                            measurement.A0.U()
                            measurement.A0.T()
                            firstOpenTime.h(startTime)
                            instanceIdPref.p(null)
                        }
                        // Both ids are stored on every start, so the next start compares against
                        // the current values.
                        val currentGmpAppId = measurement.n().L()
                        prefs.F()
                        val gmpEditor = prefs.J().edit()
                        gmpEditor.putString("gmp_app_id", currentGmpAppId)
                        gmpEditor.apply()
                        val currentIdHolder = measurement.n()
                        currentIdHolder.G()
                        val currentAdmobAppId = currentIdHolder.r0
                        prefs.F()
                        val admobEditor = prefs.J().edit()
                        admobEditor.putString("admob_app_id", currentAdmobAppId)
                        admobEditor.apply()
                    }
                    // The instance id is cleared whenever prefs.L().e() is false.
                    if (!prefs.L().e()) {
                        instanceIdPref.p(null)
                    }
                    c0_2.f(analytics)
                    val instanceId = instanceIdPref.o()
                    analytics.Q.set(instanceId)
                    I2_2.b.a.zza() as J2
                    if (config.O(null, u_2.h0)) {
                        c0_2.d(utils)
                        // The class lookup only tests whether remote config is on the classpath;
                        // when it is missing, stored rollouts are cleared.
                        try {
                            (utils.a as c0_2).a.classLoader
                                .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig")
                        } catch (e: ClassNotFoundException) {
                            val rolloutsPref = prefs.y0
                            if (!TextUtils.isEmpty(rolloutsPref.o())) {
                                c0_2.h(logger)
                                logger.Y.a("Remote config removed with active feature rollouts")
                                rolloutsPref.p(null)
                            }
                        }
                    }
                    // With neither id present, startup ends here but still sets s0, as the normal
                    // path does.
                    if (TextUtils.isEmpty(measurement.n().L())) {
                        val idHolder = measurement.n()
                        idHolder.G()
                        if (TextUtils.isEmpty(idHolder.r0)) {
                            prefs.s0.a(true)
                            return
                        }
                    }
                    val collectionEnabled = measurement.a()
                    val sharedPreferences = prefs.e
                    // The deferred flag is written only if it has never been stored and config.Q()
                    // is false.
                    if ((sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) && !config.Q()) {
                        prefs.M(!collectionEnabled)
                    }
                    if (collectionEnabled) {
                        c0_2.f(analytics)
                        analytics.a0()
                    }
                    val lifecycleTracker = measurement.q0
                    c0_2.f(lifecycleTracker)
                    lifecycleTracker.H.D()
                    measurement.r().V(AtomicReference())
                    val client = measurement.r()
                    val bundle = prefs.B0.F()
                    client.F()
                    client.G()
                    val appInfo = client.O(false)
                    client.R(d0_2(client, appInfo, bundle))
                }
                prefs.s0.a(true)
            }
            3 -> {
                val analytics = target as E0_2
                analytics.F()
                analytics.G()
                val params = payload as Bundle
                Z3.z_2.i(params)
                val name = params.getString("name")
                val origin = params.getString("origin")
                Z3.z_2.e(name)
                Z3.z_2.e(origin)
                Z3.z_2.i(params.get("value"))
                val owner = analytics.a as c0_2
                // With measurement disabled, the property is only logged and dropped.
                if (!owner.a()) {
                    val logger = owner.Y
                    c0_2.h(logger)
                    logger.t0.a("Conditional property not set since app measurement is disabled")
                } else {
                    val property = zzkv(params.getLong("triggered_timestamp"), params.get("value"), name, origin)
                    val triggeredEvent: zzat?
                    val timedOutEvent: zzat?
                    val expiredEvent: zzat?
                    try {
                        val triggerUtils = owner.r0
                        c0_2.d(triggerUtils)
                        // If any of the three event builds throws IllegalArgumentException, the
                        // whole conditional property is dropped silently.
                        triggeredEvent = triggerUtils.M0(params.getString("app_id"), params.getString("triggered_event_name"),
                            params.getBundle("triggered_event_params"), origin, 0L, true)
                        val timeoutUtils = owner.r0
                        c0_2.d(timeoutUtils)
                        timedOutEvent = timeoutUtils.M0(params.getString("app_id"), params.getString("timed_out_event_name"),
                            params.getBundle("timed_out_event_params"), origin, 0L, true)
                        val expiryUtils = owner.r0
                        c0_2.d(expiryUtils)
                        expiredEvent = expiryUtils.M0(params.getString("app_id"), params.getString("expired_event_name"),
                            params.getBundle("expired_event_params"), origin, 0L, true)
                    } catch (e: IllegalArgumentException) {
                        return
                    }
                    val conditionalProperty = zzab(params.getString("app_id"), origin, property, params.getLong("creation_timestamp"),
                        false, params.getString("trigger_event_name"), timedOutEvent, params.getLong("trigger_timeout"), triggeredEvent,
                        params.getLong("time_to_live"), expiredEvent)
                    owner.r().K(conditionalProperty)
                }
            }
            4 -> {
                val client = target as V0_2
                val service = client.H
                // With no service bound, the screen is logged as not sent.
                if (service == null) {
                    val logger = (client.a as c0_2).Y
                    c0_2.h(logger)
                    logger.M.a("Failed to send current screen to service")
                } else {
                    try {
                        val screen = payload as I0_2?
                        if (screen == null) {
                            service.d(0L, null, null, (client.a as c0_2).a.packageName)
                        } else {
                            service.d(screen.c, screen.a, screen.b, (client.a as c0_2).a.packageName)
                        }
                        // Q() runs only after a successful send.
                        client.Q()
                    } catch (remoteException: RemoteException) {
                        val logger = (client.a as c0_2).Y
                        c0_2.h(logger)
                        logger.M.b(remoteException, "Failed to send current screen to the service")
                    }
                }
            }
            5 -> {
                V0_2.S((target as U0_2).e, payload as ComponentName)
            }
            6 -> {
                val uploader = payload as h1_2
                uploader.a()
                uploader.c().F()
                // The list is created on first use; the target runner is queued before t() is
                // called.
                if (uploader.v0 == null) {
                    uploader.v0 = ArrayList()
                }
                uploader.v0.add(target as Runnable)
                uploader.t()
            }
            7 -> {
                val application = payload as Application
                application.unregisterActivityLifecycleCallbacks(target as G0.h)
            }
            8 -> {
                val continuationTask = target as J4.o_2
                // When the source's d is set, the continuation is skipped and H.o() is called
                // instead.
                if ((payload as J4.r_2).d) {
                    continuationTask.H.o()
                } else {
                    val result: Any?
                    try {
                        result = continuationTask.e.then(payload as J4.j_2)
                    } catch (runtimeExecutionException: RuntimeExecutionException) {
                        // A RuntimeExecutionException is unwrapped to its cause when that cause is
                        // an Exception, so H sees the underlying failure.
                        if (runtimeExecutionException.cause is Exception) {
                            continuationTask.H.m(runtimeExecutionException.cause as Exception)
                            return
                        }
                        continuationTask.H.m(runtimeExecutionException)
                        return
                    } catch (e: Exception) {
                        continuationTask.H.m(e)
                        return
                    }
                    // Reached only on success; every failure path returns after H.m.
                    continuationTask.H.n(result)
                }
            }
            9 -> {
                synchronized((target as p_2).e) {
                    val listener = (target as p_2).H as J4.e_2?
                    if (listener != null) {
                        listener.onComplete(payload as J4.j_2)
                    }
                }
            }
            10 -> {
                notifyCompletion()
            }
            11 -> {
                val source = payload as J4.r_2
                try {
                    source.n((target as Callable<*>).call())
                } catch (e: Exception) {
                    source.m(e)
                } catch (th: Throwable) {
                    // A Throwable that is not an Exception is wrapped so m always receives an
                    // Exception.
                    source.m(RuntimeException(th))
                }
            }
            12 -> {
                (payload as Q0.a_2).a(target)
            }
            13 -> {
                trackWorkSpec()
            }
            14 -> {
                timeoutRequest()
            }
            15 -> {
                // Nothing is done once the future's state is an X2.a_2.
                if ((target as q_2).a.a !is X2.a_2) {
                    try {
                        val foregroundInfo = (payload as androidx.work.impl.utils.futures.b_2).get() as androidx.work.f_2?
                        if (foregroundInfo == null) {
                            throw IllegalStateException("Worker was marked important (" + (target as q_2).e.c
                                    + ") but did not provide ForegroundInfo")
                        }
                        androidx.work.o_2.d().a(q_2.Q, "Updating notification for " + (target as q_2).e.c)
                        val workRunnable = target as q_2
                        val future = workRunnable.a
                        val foregroundUpdater = workRunnable.L
                        val context = workRunnable.b
                        val id = workRunnable.H.getId()
                        val updater = foregroundUpdater as W2.r_2
                        val updateResult = androidx.work.impl.utils.futures.b_2()
                        val updateTask = R0_2(updater, updateResult, id, foregroundInfo, context, 2)
                        (updater.a as V2.m_2).y(updateTask)
                        // The outer future now follows the result of the notification update.
                        future.l(updateResult)
                    } catch (th: Throwable) {
                        (target as q_2).a.k(th)
                    }
                }
            }
            16 -> {
                androidx.core.view.o0_2.g(payload as View)
                (target as ValueAnimator).start()
            }
            17 -> {
                // Nothing is done once v0's state is an X2.a_2.
                if ((target as androidx.work.impl.r_2).v0.a !is X2.a_2) {
                    try {
                        (payload as v5.a_2).get()
                        androidx.work.o_2.d().a(androidx.work.impl.r_2.x0,
                            "Starting work for " + (target as androidx.work.impl.r_2).H.c)
                        val workerWrapper = target as androidx.work.impl.r_2
                        workerWrapper.v0.l(workerWrapper.L.startWork())
                    } catch (th: Throwable) {
                        (target as androidx.work.impl.r_2).v0.k(th)
                    }
                }
            }
            18 -> {
                val editText: View = payload as EditText
                editText.requestFocus()
                val inputService = (target as com.afollestad.materialdialogs.b_2).r0.getSystemService(
                    Context.INPUT_METHOD_SERVICE)
                // A null service throws the same TypeCastException a Kotlin cast would.
                if (inputService == null) {
                    throw TypeCastException(
                        "null cannot be cast to non-null type android.view.inputmethod.InputMethodManager")
                }
                (inputService as InputMethodManager).showSoftInput(editText, 1)
            }
            19 -> {
                val task = payload as Callable<*>
                val completion = target as J4.k_2
                val result: Any?
                try {
                    result = task.call()
                } catch (mlKitException: MlKitException) {
                    completion.a(mlKitException)
                    return
                } catch (e: Exception) {
                    completion.a(
                        MlKitException(
                            "Internal error has occurred when executing ML Kit tasks",
                            e
                        )
                    )
                    return
                }
                completion.b(result)
            }
            20 -> {
                val task = target as Runnable
                val serialExecutor = payload as O_2
                // The value checked is true only when no thread was recorded, so the task must not
                // already be running on another thread.
                Z3.z_2.l((serialExecutor.d as AtomicReference<Thread?>).getAndSet(
                    Thread.currentThread()) == null)
                try {
                    task.run()
                } catch (th: Throwable) {
                    try {
                        (serialExecutor.d as AtomicReference<Thread?>).set(null)
                        serialExecutor.q()
                    } catch (cleanupError: Throwable) {
                        try {
                            Throwable::class.java.getDeclaredMethod(
                                "addSuppressed",
                                Throwable::class.java
                            ).invoke(th, cleanupError)
                        } catch (e: Exception) {
                        }
                    }
                    // The original Throwable is always rethrown after cleanup.
                    throw th
                }
                (serialExecutor.d as AtomicReference<Thread?>).set(null)
                serialExecutor.q()
            }
            21 -> {
                val scanner = target as i8.b_2
                val onScanResult = scanner.D0
                // D0 is cleared before use, so a second run finds null and starts no activity.
                scanner.D0 = null
                val decoder = scanner.b
                if (decoder != null) {
                    decoder.d()
                }
                if (onScanResult != null) {
                    val context = onScanResult as ScanActivity
                    val intent = Intent(context.applicationContext, SelfBrineLorActivity::class.java)
                    // A null payload is sent as the string "null".
                    intent.putExtra("RESULT", (payload as o6.f_2?).toString())
                    context.startActivity(intent)
                }
            }
            22 -> {
                (payload as kotlinx.coroutines.f_2).k(target as kotlinx.coroutines.android.d_2)
            }
            23 -> {
                val textWatcher = ((target as p5.b_2).b as p5.e_2).e
                (payload as EditText).removeTextChangedListener(textWatcher)
            }
            24 -> {
                val textWatcher = ((target as p5.b_2).b as p5.l_2).e
                (payload as AutoCompleteTextView).removeTextChangedListener(textWatcher)
            }
            else -> {
                // If interrupted, the item is not queued and the thread's interrupt flag is
                // restored.
                try {
                    (target as w3.b_2).b.put(payload as w3.h)
                } catch (e: InterruptedException) {
                    Thread.currentThread().interrupt()
                }
            }
        }
    }
}
