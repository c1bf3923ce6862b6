/*
 * Adapts one stored object to many unrelated callback, codec, camera-preview, connection,
 * analytics and type-parsing interfaces: each constructor decides what handle holds, and each
 * method casts handle to the single type it needs. Methods pair with particular constructors: the
 * float constructor builds the ActivityBundlesBinding that m, p, q and r forward to, the int
 * constructor with 25 creates the list used by insertHeap and drainMin, and the String constructor
 * fills the Parcel that readPackedLong reads. The connection callbacks change a ConnectionManager
 * only while holding its lock. The session methods call checkOnWorkerThread before they touch
 * SessionState. Only E reads kind.
 */
package app.bridge;

import dispatch.TaskRunnable;

import media.ErrorTask;
import media.FlagsHelper;
import media.PendingTask;
import media.PlayerFacade;
import media.RegistrationTask;

import flags.AppMeasurementHolder;
import flags.EventListener;
import flags.EventRouter;
import flags.EventTask;
import flags.FlagRegistry;
import flags.MeasurementCore;
import flags.MeasurementLogger;
import flags.MeasurementOptions;
import flags.MeasurementService;
import flags.SessionState;

import surface.SurfaceSession;
import surface.TextureHolder;

import preview.RegistryHolder;
import preview.RendererOwner;
import preview.SurfaceRenderer;
import preview.SurfaceUpdater;

import data.DataFragment;

import lifecycle.Lifecycle;

import springs.SettingsComponentEntryPoint;

import binding.ActivityBundlesBinding;

import api.ConnectionClient;
import api.ConnectionFailedListener;
import api.ConnectionManager;
import api.SignInHandle;

import connection.ConnectionCallbacks;
import connection.RemoteReceiptsRepository;

import views.ViewHandler;

import camera.SurfaceProvider;
import camera.Viewport;

import types.ArrayDescriber;
import types.CheckedClickListener;
import types.ClassDescriber;
import types.CollectionDescriber;
import types.MapDescriber;
import types.SimpleDescriber;
import types.TypeResolver;

import futures.ButtonClickListener;
import futures.ClickListener;
import futures.ResultCallback;

import concurrent.InnerFuture;

import function.Mapper;

import mapping.BiMapper;

import control.Controller;

import cancellation.CancellableTask;

import app.config.ChildItemBinding;
import app.config.PlayerHolder;
import app.config.PlayerOwner;

import compat.PermissionCompat;

import callbacks.Releasable;

import threads.ThreadChecks;

import sheet.BottomSheetDialog;
import sheet.InsetsCallback;
import sheet.InsetsListener;

import units.FloatBits;
import units.PackedUnits;

import logging.Assertions;

import codec.CryptoData;

import fallback.Fallbacks;

import clients.ApiOptions;

import android.app.ActivityManager;
import android.content.ClipData;
import android.media.MediaCodec;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.camera.core.impl.K_2;
import androidx.camera.core.impl.o_2;
import androidx.compose.animation.core.Y_2;
import androidx.compose.animation.core.Z_2;
import androidx.compose.animation.core.m_2;
import androidx.core.view.G0_2;
import androidx.core.view.a0_2;
import androidx.core.view.d_2;
import androidx.core.view.w_2;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.measurement.I2_2;
import com.google.android.gms.internal.measurement.J2;
import com.google.android.gms.internal.measurement.K1_2;
import com.google.android.gms.internal.mlkit_vision_barcode.I_2;
import com.google.android.gms.internal.mlkit_vision_common.S2_2;
import com.google.android.gms.internal.mlkit_vision_common.S3_2;
import com.google.android.gms.internal.mlkit_vision_common.y3_2;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;

/**
 * Calling a method whose cast does not match the stored handle fails with ClassCastException, so
 * each instance is usable only through the methods that match how it was constructed.
 */
public class CallbackAdapter implements ButtonClickListener, ViewHandler, Controller, EventListener, DataFragment, ResultCallback, SurfaceProvider, Lifecycle, w_2, ConnectionCallbacks, ConnectionFailedListener, Y_2, d_2 {
    /**
     * Set by every constructor (0, 2, 7, 24, 26, 28, or the caller's value); E switches on it,
     * with 16 selecting the app bar branch and any other value the bottom sheet branch.
     */
    public final int kind;
    /**
     * The object all methods act on; it is fixed at construction and its runtime type decides
     * which methods can be called without a cast failure.
     */
    public final Object handle;

    /**
     * transform runs synchronously on the calling thread before ClickListener.immediate is
     * reached, so an exception from the mapper reaches the caller directly instead of through the
     * returned future.
     */
    @Override // futures.ButtonClickListener
    public InnerFuture apply(Object obj) {
        return ClickListener.immediate(((Mapper) this.handle).transform(obj));
    }

    /**
     * Requires an Object[] of exactly two elements; for example, a three-element array throws
     * "Array of size 2 expected but got 3" before the BiMapper is touched.
     */
    @Override
    public Object applyArray(Object obj) {
        Object[] args = (Object[]) obj;
        if (args.length != 2) {
            throw new IllegalArgumentException("Array of size 2 expected but got " + args.length);
        }
        Object first = args[0];
        Object second = args[1];
        return ((BiMapper) this.handle).combine(first, second);
    }


    /**
     * Steps back one page: the index comes from the view passed in, but the page change is applied
     * to the ViewPager2 held by the binding's target.
     */
    @Override // views.ViewHandler
    public boolean perform(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        // For example, current item 3 requests page 2.
        int i = viewPager2.getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) ((ActivityBundlesBinding) this.handle).target;
        // When pager.A0 is false nothing moves, yet true is still returned below.
        if (pager.A0) {
            pager.b(i, true);
        }
        return true;
    }

    /**
     * Reports ready only when a sign-in handle exists and says it is connected; a null signIn
     * gives false.
     */
    @Override
    public boolean isReady() {
        SignInHandle signIn = ((ConnectionClient) this.handle).signIn;
        return signIn != null && signIn.isConnected();
    }

    /**
     * Cancellation is passed straight to the wrapped task.
     */
    @Override
    public void cancel() {
        ((CancellableTask) this.handle).cancel();
    }

    /**
     * Receives the surface session from an asynchronous request and either hands it on or closes
     * it, depending on whether the texture holder has already been released.
     */
    @Override
    public void onSuccess(Object obj) {
        SurfaceSession surfaceSession = (SurfaceSession) obj;
        // getClass() throws NullPointerException on a null session before any other work.
        surfaceSession.getClass();
        TextureHolder holder = (TextureHolder) ((ChildItemBinding) this.handle).value;
        // Once the holder is released, a late session is closed at once and never passed to
        // execute.
        if (holder.released.get()) {
            surfaceSession.close();
        } else {
            // Both the PendingTask and the TaskRunnable carry the session; holder.execute receives
            // them as a pair.
            holder.execute(new PendingTask(8, holder, surfaceSession), new TaskRunnable(4, surfaceSession));
        }
    }

    /**
     * Always returns false; the getClass() call only throws NullPointerException when handle is
     * null.
     */
    @Override
    public boolean e() {
        ((ActivityBundlesBinding) this.handle).getClass();
        return false;
    }

    /**
     * flush, finishQueueing, start and shutdown do nothing for this adapter.
     */
    @Override
    public void flush() {
    }

    @Override
    public void finishQueueing() {
    }

    /**
     * m, p, q and r pass their vectors unchanged to the ActivityBundlesBinding that the float
     * constructor creates.
     */
    @Override
    public long m(m_2 initialValue, m_2 targetValue, m_2 initialVelocity) {
        return ((ActivityBundlesBinding) this.handle).m(initialValue, targetValue, initialVelocity);
    }

    /**
     * Only logs the failure; no retry or cleanup happens here.
     */
    @Override
    public void onFailure(Throwable th) {
        S3_2.h("SurfaceProcessorNode", "Downstream node failed to provide Surface.", th);
    }

    @Override
    public m_2 p(m_2 initialValue, m_2 targetValue, m_2 initialVelocity) {
        return ((ActivityBundlesBinding) this.handle).p(initialValue, targetValue, initialVelocity);
    }

    @Override
    public m_2 q(long j, m_2 initialValue, m_2 targetValue, m_2 initialVelocity) {
        return ((ActivityBundlesBinding) this.handle).q(j, initialValue, targetValue, initialVelocity);
    }

    @Override
    public m_2 r(long j, m_2 initialValue, m_2 targetValue, m_2 initialVelocity) {
        return ((ActivityBundlesBinding) this.handle).r(j, initialValue, targetValue, initialVelocity);
    }

    @Override
    public void start() {
    }

    /**
     * With a non-null anim the spec is a Z_2 over the two endpoints; with null it is a
     * SettingsComponentEntryPoint over the same endpoints. Either way it is wrapped in the
     * ActivityBundlesBinding that m, p, q and r read.
     */
    public CallbackAdapter(float startVal, float endVal, m_2 anim) {
        this.kind = 24;
        androidx.compose.animation.core.n_2 spec;
        if (anim != null) {
            spec = new Z_2(startVal, endVal, anim);
        } else {
            spec = new SettingsComponentEntryPoint(startVal, endVal);
        }
        this.handle = new ActivityBundlesBinding(spec);
    }

    /**
     * Reorders arguments for MediaCodec, fixing the offset at 0 and moving flags last; for example
     * (index 3, size 512, flags 0, pts 1000) becomes queueInputBuffer(3, 0, 512, 1000, 0).
     */
    @Override
    public void queueInputBuffer(int index, int size, int flags, long presentationTimeUs) {
        ((MediaCodec) this.handle).queueInputBuffer(index, 0, size, presentationTimeUs, flags);
    }

    /**
     * Uses the platform CryptoInfo held in cryptoData, again with offset 0.
     */
    @Override
    public void queueSecureInputBuffer(int index, CryptoData cryptoData, long presentationTimeUs, int flags) {
        MediaCodec.CryptoInfo cryptoInfo = cryptoData.frameworkCryptoInfo;
        ((MediaCodec) this.handle).queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
    }

    /**
     * Runs entirely under the manager's lock; the finally block releases it on both the early
     * return and the normal path.
     */
    @Override
    public void onSuspended(int i, boolean z) {
        ConnectionManager manager = (ConnectionManager) this.handle;
        // lock and lock2 are the same manager lock, so locking one and unlocking the other stays
        // balanced.
        Lock lock = manager.lock;
        Lock lock2 = manager.lock;
        lock.lock();
        try {
            // The first suspension that arrives while a remote result exists and reports G() is
            // true marks the manager suspended and notifies its callbacks directly.
            if (!manager.suspended) {
                ConnectionResult connectionResult = manager.remoteResult;
                if (connectionResult != null && connectionResult.G()) {
                    manager.suspended = true;
                    manager.callbacks.onConnectionSuspended(i);
                    return;
                }
            }
            // Any other case, including a second call while already suspended, clears the flag and
            // goes through notifySuspended with both arguments.
            manager.suspended = false;
            ConnectionManager.notifySuspended(manager, i, z);
        } finally {
            lock2.unlock();
        }
    }

    /**
     * Logs the sink error, then reports it to the player's event dispatcher on that dispatcher's
     * handler.
     */
    public void onAudioSinkError(Exception exc) {
        Assertions.error("MediaCodecAudioRenderer", "Audio sink error", exc);
        PlayerHolder eventDispatcher = ((PlayerFacade) this.handle).eventDispatcher;
        Handler handler = (Handler) eventDispatcher.handler;
        // Without a handler the error is only logged.
        if (handler != null) {
            handler.post(new ErrorTask(eventDispatcher, exc, 1));
        }
    }

    /**
     * Stores the failed result as the local result and finishes connecting, both under the
     * manager's lock.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        ConnectionManager manager = (ConnectionManager) this.handle;
        Lock lock = manager.lock;
        Lock lock2 = manager.lock;
        lock2.lock();
        try {
            manager.localResult = connectionResult;
            ConnectionManager.finishConnecting(manager);
        } finally {
            lock2.unlock();
        }
    }

    @Override
    public void setParameters(Bundle bundle) {
        ((MediaCodec) this.handle).setParameters(bundle);
    }

    /**
     * Merges connection hints under the lock before marking the local side connected.
     */
    @Override
    public void onConnected(Bundle bundle) {
        ConnectionManager manager = (ConnectionManager) this.handle;
        Lock lock = manager.lock;
        Lock lock2 = manager.lock;
        lock2.lock();
        try {
            Bundle bundle2 = manager.connectionHint;
            // The first hint bundle is kept as passed, and later ones are copied into it with
            // putAll; a null bundle leaves the stored hint unchanged.
            if (bundle2 == null) {
                manager.connectionHint = bundle;
            } else if (bundle != null) {
                bundle2.putAll(bundle);
            }
            // finishConnecting runs only after localResult is set, in this method as in
            // onConnectionFailed.
            manager.localResult = ConnectionResult.L;
            ConnectionManager.finishConnecting(manager);
        } finally {
            lock2.unlock();
        }
    }

    /**
     * Prepares a preview surface for the requested viewport: it picks or keeps a renderer
     * implementation, registers a fresh stream-state observer on the camera, and binds the
     * surface.
     */
    @Override
    public void onSurfaceRequested(Viewport viewport) {
        // Off the main thread the request is handed to the context's main executor as a
        // PendingTask carrying this adapter and the viewport, and this call returns; all later
        // steps run only on the main thread.
        if (!ThreadChecks.isMainThread()) {
            PermissionCompat.mainExecutor(((RegistryHolder) this.handle).getContext()).execute(new PendingTask(16, this, viewport));
            return;
        }
        // The camera's info is stored on the holder before any renderer is chosen.
        S3_2.a("PreviewView", "Surface requested by Preview.");
        o_2 camera = viewport.camera;
        ((RegistryHolder) this.handle).cameraInfo = camera.j();
        // Transform updates are delivered on the main executor through a Releasable that holds the
        // camera and the viewport.
        viewport.setTransformListener(PermissionCompat.mainExecutor(((RegistryHolder) this.handle).getContext()), new Releasable(this, camera, viewport, 6));
        // An existing SurfaceRenderer is kept unless needsTextureView is true; in every other case
        // a new implementation is created.
        if (!(((RegistryHolder) this.handle).implementation instanceof SurfaceRenderer) || RegistryHolder.needsTextureView(viewport, ((RegistryHolder) this.handle).implementationMode)) {
            // needsTextureView selects a new RendererOwner even when one is already installed;
            // otherwise a new SurfaceRenderer is created.
            if (RegistryHolder.needsTextureView(viewport, ((RegistryHolder) this.handle).implementationMode)) {
                RendererOwner rendererOwner = new RendererOwner((RegistryHolder) this.handle, ((RegistryHolder) this.handle).transform);
                // Sets the new owner's starting state: not detached, with an empty frame-completer
                // reference.
                rendererOwner.detached = false;
                rendererOwner.frameCompleter = new AtomicReference();
                ((RegistryHolder) this.handle).implementation = rendererOwner;
            } else {
                ((RegistryHolder) this.handle).implementation = new SurfaceRenderer((RegistryHolder) this.handle, ((RegistryHolder) this.handle).transform);
            }
        }
        // The updater is built against the implementation chosen above, so it must be created
        // after that choice.
        SurfaceUpdater surfaceUpdater = new SurfaceUpdater(camera.j(), ((RegistryHolder) this.handle).streamState, ((RegistryHolder) this.handle).implementation);
        ((RegistryHolder) this.handle).activeObserver.set(surfaceUpdater);
        PlayerOwner observable = camera.n();
        Executor executor = PermissionCompat.mainExecutor(((RegistryHolder) this.handle).getContext());
        // Under the observers map lock, a wrapper already registered for the same updater has its
        // a flag cleared before it is replaced. The old and new wrappers are then given to a
        // RegistrationTask on I_2.d()'s executor.
        synchronized ((HashMap) observable.observers) {
            K_2 k2 = (K_2) ((HashMap) observable.observers).get(surfaceUpdater);
            if (k2 != null) {
                k2.a.set(false);
            }
            K_2 k22 = new K_2(executor, surfaceUpdater);
            ((HashMap) observable.observers).put(surfaceUpdater, k22);
            I_2.d().execute(new RegistrationTask(observable, k2, k22, 7));
        }
        ((RegistryHolder) this.handle).implementation.bindSurface(viewport, new Releasable(this, surfaceUpdater, camera, 7));
        ((RegistryHolder) this.handle).getClass();
    }

    /**
     * An empty or null name (TextUtils.isEmpty handles both) is logged as an error when a core
     * exists and is then dropped. Any other event is posted to the scheduler as an EventTask.
     */
    @Override
    public void onEvent(String name, Bundle bundle) {
        boolean empty = TextUtils.isEmpty(name);
        AppMeasurementHolder holder = (AppMeasurementHolder) this.handle;
        if (empty) {
            MeasurementCore core = holder.core;
            if (core != null) {
                MeasurementLogger logger = core.logger;
                MeasurementCore.checkLogger(logger);
                logger.error.logValue("_err", "AppId not known when logging event");
            }
            return;
        }
        holder.scheduler().post(new EventTask(this, name, bundle, 11));
    }

    @Override
    public void shutdown() {
    }

    /**
     * The remaining text is input.substring(index), so index must lie between 0 and the input
     * length or substring throws.
     */
    public static IllegalArgumentException parseError(CheckedClickListener checkedClickListener, String msg) {
        String expr = checkedClickListener.input;
        return new IllegalArgumentException("Failed to parse type '" + expr + "' (remaining: '"
                + expr.substring(checkedClickListener.index) + "'): " + msg);
    }

    /**
     * Recursive parser for the grammar Class ['<' Type (',' Type)* '>']. For
     * "java.util.Map<java.lang.String,java.lang.Integer>", it reads Map, then "<", parses String
     * (whose lookahead "," is pushed back), reads ",", parses Integer (lookahead ">" pushed back),
     * then reads ">" and builds a MapDescriber.
     */
    public ClassDescriber parseType(CheckedClickListener checkedClickListener) {
        String tokenTrimmed;
        Class<?> tmpCls;
        if (!checkedClickListener.hasMoreTokens()) {
            throw parseError(checkedClickListener, "Unexpected end-of-string");
        }
        tokenTrimmed = checkedClickListener.nextToken();
        try {
            // A RuntimeException from class lookup is rethrown unchanged; checked exceptions are
            // wrapped with the class name and their message.
            tmpCls = S2_2.e(tokenTrimmed);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            }
            throw parseError(checkedClickListener, K1_2.p("Can not locate class '", tokenTrimmed, "', problem: ").append(e.getMessage()).toString());
        }
        TypeResolver resolver = (TypeResolver) this.handle;
        if (checkedClickListener.hasMoreTokens()) {
            String nextToken = checkedClickListener.nextToken();
            // Any token other than "<" belongs to the caller, so it is pushed back below.
            if ("<".equals(nextToken)) {
                ArrayList arrayList = new ArrayList();
                while (checkedClickListener.hasMoreTokens()) {
                    arrayList.add(parseType(checkedClickListener));
                    if (!checkedClickListener.hasMoreTokens()) {
                        break;
                    }
                    nextToken = checkedClickListener.nextToken();
                    if (">".equals(nextToken)) {
                        ClassDescriber type;
                        // Arrays and enums ignore the parsed parameters; arrays are described from
                        // their component type instead.
                        if (tmpCls.isArray()) {
                            type = ArrayDescriber.create(resolver.resolveType(tmpCls.getComponentType(), null));
                        } else if (tmpCls.isEnum()) {
                            type = new SimpleDescriber(tmpCls);
                        } else if (Map.class.isAssignableFrom(tmpCls)) {
                            if (arrayList.size() > 0) {
                                ClassDescriber keyType = (ClassDescriber) arrayList.get(0);
                                // A map with one parameter gets TypeResolver.unknownType() as its
                                // value type.
                                ClassDescriber valueType = arrayList.size() >= 2 ? (ClassDescriber) arrayList.get(1) : TypeResolver.unknownType();
                                type = new MapDescriber(tmpCls, keyType, valueType, null, null);
                            } else {
                                type = resolver.rawMapType(tmpCls);
                            }
                        } else if (Collection.class.isAssignableFrom(tmpCls)) {
                            // Only the first parameter is used as the element type, so any extra
                            // parameters are ignored.
                            if (arrayList.size() >= 1) {
                                ClassDescriber elementType = (ClassDescriber) arrayList.get(0);
                                type = new CollectionDescriber(tmpCls, elementType, null, null);
                            } else {
                                type = resolver.rawCollectionType(tmpCls);
                            }
                        } else {
                            // Other classes become parametric when they have parameters and simple
                            // when they have none.
                            type = arrayList.size() == 0 ? new SimpleDescriber(tmpCls)
                                    : TypeResolver.parametricType(tmpCls, (ClassDescriber[]) arrayList.toArray(new ClassDescriber[arrayList.size()]));
                        }
                        return type;
                    }
                    if (!",".equals(nextToken)) {
                        throw parseError(checkedClickListener, "Unexpected token '" + nextToken + "', expected ',' or '>')");
                    }
                }
                // Reached when the input ends inside the brackets, for example
                // "java.util.List<java.lang.String".
                throw parseError(checkedClickListener, "Unexpected end-of-string");
            }
            // Restores the lookahead and rewinds index by its length, so the caller reads the same
            // token again.
            checkedClickListener.pushbackToken = nextToken;
            checkedClickListener.index -= nextToken.length();
        }
        // A class with no parameter list is constructed by the resolver from the raw class.
        return resolver.constructType(tmpCls);
    }

    /**
     * Every holder's delegate is stored under the same ServiceKey.class key, so each put replaces
     * the previous one. The map ends up with the last delegate in iteration order, or stays empty
     * for an empty set.
     */
    public CallbackAdapter(Set set) {
        this.kind = 0;
        this.handle = new HashMap();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Holder holder = (Holder) it.next();
            ((HashMap) this.handle).put(ServiceKey.class, holder.delegate);
        }
    }

    /**
     * Chooses a view to act on and, when its window has focus, posts a TaskRunnable to it.
     */
    public void focusView() {
        View view = (View) this.handle;
        if (view == null) {
            return;
        }
        View view2 = view;
        // An edit-mode view or a text editor is focused and used itself; any other view defers to
        // whatever currently has focus in its window.
        if (view.isInEditMode() || view2.onCheckIsTextEditor()) {
            view2.requestFocus();
        } else {
            view2 = view2.getRootView().findFocus();
        }
        // With nothing focused, the window's android.R.id.content view is used.
        if (view2 == null) {
            view2 = view.getRootView().findViewById(android.R.id.content);
        }
        if (view2 != null) {
            // A target without window focus gets nothing posted.
            if (!view2.hasWindowFocus()) {
                return;
            }
            view2.post(new TaskRunnable(22, view2));
        }
    }

    // The list is a max-heap; removes the top value together with all its duplicates and returns it.
    public int drainMin() {
        // Works on the list from the int constructor with 25.
        List list = (List) this.handle;
        int min;
        // An empty list never returns a value; it reaches the "Set is empty" error path instead.
        if (list.size() > 0) {
            min = ((Number) list.get(0)).intValue();
            // Repeats while the root still equals the captured value, so duplicates of the top are
            // all removed.
            while (!list.isEmpty() && ((Number) list.get(0)).intValue() == min) {
                // The root slot is overwritten with the value w returns for the list, the last
                // slot is removed, and the new root is then sifted down.
                list.set(0, kotlin.collections.m_2.w(list));
                list.remove(list.size() - 1);
                int size = list.size();
                // Only indices below size/2 have a left child, so the sift stops there.
                int size2 = list.size() >>> 1;
                int i = 0;
                while (i < size2) {
                    int intValue = ((Number) list.get(i)).intValue();
                    // i2 is the right child and i3 the left child of i.
                    int i2 = (i + 1) * 2;
                    int i3 = i2 - 1;
                    int intValue2 = ((Number) list.get(i3)).intValue();
                    // The right child wins only when it exists and is strictly greater than the
                    // left.
                    if (i2 < size) {
                        int intValue3 = ((Number) list.get(i2)).intValue();
                        if (intValue3 > intValue2) {
                            if (intValue3 > intValue) {
                                list.set(i, Integer.valueOf(intValue3));
                                list.set(i2, Integer.valueOf(intValue));
                                i = i2;
                                continue;
                            }
                            break;
                        }
                    }
                    // A child no larger than the parent ends the sift. For example, [4,7,6] swaps
                    // 4 with 7 to give [7,4,6], then stops at index 1.
                    if (intValue2 <= intValue) {
                        break;
                    }
                    list.set(i, Integer.valueOf(intValue2));
                    list.set(i3, Integer.valueOf(intValue));
                    i = i3;
                }
            }
        } else {
            androidx.compose.runtime.n_2.w("Set is empty".toString());
            throw null;
        }
        return min;
    }

    /**
     * Both branches return the insets unchanged rather than consuming them.
     */
    @Override
    public G0_2 E(View view, G0_2 insets) {
        switch (this.kind) {
            case 16:
                AppBarLayout appBarLayout = (AppBarLayout) this.handle;
                appBarLayout.getClass();
                WeakHashMap weakHashMap = a0_2.a;
                G0_2 applied = insets;
                // An app bar that does not fit system windows records null instead of the insets.
                if (!appBarLayout.getFitsSystemWindows()) {
                    applied = null;
                }
                // Layout is redone only when the stored insets actually change by Objects.equals.
                if (!Objects.equals(appBarLayout.Q, applied)) {
                    appBarLayout.Q = applied;
                    // Drawing is enabled only when z0 is set and the top inset is positive.
                    appBarLayout.setWillNotDraw(!(appBarLayout.z0 != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insets;
            default:
                // Any kind other than 16 treats handle as a bottom sheet dialog.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.handle;
                InsetsCallback insetsCallback = bottomSheetDialog.edgeToEdgeCallback;
                // The previous edge-to-edge callback is removed before its replacement is built
                // for the new insets, so only the latest one stays registered.
                if (insetsCallback != null) {
                    bottomSheetDialog.behavior.callbacks.remove(insetsCallback);
                }
                InsetsListener insetsListener = new InsetsListener(bottomSheetDialog.container, insets);
                bottomSheetDialog.edgeToEdgeCallback = insetsListener;
                ArrayList callbacks = bottomSheetDialog.behavior.callbacks;
                // The contains check keeps the listener from being registered twice.
                if (!callbacks.contains(insetsListener)) {
                    callbacks.add(insetsListener);
                }
                return insets;
        }
    }

    // Adds a value to the max-heap unless it already equals the first or last element.
    public void insertHeap(int i) {
        // Works on the same list as drainMin.
        List list = (List) this.handle;
        if (!list.isEmpty()
                && (((Number) list.get(0)).intValue() == i || ((Number) list.get(list.size() - 1)).intValue() == i)) {
            return;
        }
        int size = list.size();
        list.add(Integer.valueOf(i));
        int parent;
        for (; size > 0; size = parent) {
            // (size + 1) / 2 - 1 is the parent of the slot; for slot 3 that is 1.
            parent = ((size + 1) >>> 1) - 1;
            int intValue = ((Number) list.get(parent)).intValue();
            if (i <= intValue) {
                break;
            }
            // Parents smaller than i move down, leaving a hole that climbs toward the root. For
            // example, inserting 8 into [9,5,7] moves 5 to slot 3, stops below 9, and gives
            // [9,8,7,5].
            list.set(size, Integer.valueOf(intValue));
        }
        list.set(size, Integer.valueOf(i));
    }

    /**
     * Checks on the worker thread whether the session has expired at the current wall-clock time,
     * and if so marks a new session as pending.
     */
    public void checkForeground() {
        MeasurementService measurementService = (MeasurementService) this.handle;
        // The expiry test uses System.currentTimeMillis() directly; clock.getClass() only throws
        // NullPointerException when the clock is null.
        measurementService.checkOnWorkerThread();
        MeasurementCore measurementCore = (MeasurementCore) measurementService.core;
        SessionState sessionState = measurementCore.sessionState;
        MeasurementCore.checkSessionState(sessionState);
        measurementCore.clock.getClass();
        if (sessionState.isExpired(System.currentTimeMillis())) {
            SessionState sessionState2 = measurementCore.sessionState;
            MeasurementCore.checkSessionState(sessionState2);
            sessionState2.sessionPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; only then is the session started
            // right away, with z false.
            if (runningAppProcessInfo.importance == 100) {
                MeasurementLogger logger = measurementCore.logger;
                MeasurementCore.checkLogger(logger);
                logger.debug.log("Detected application was in foreground");
                measurementCore.clock.getClass();
                startSession(System.currentTimeMillis(), false);
            }
        }
    }

    /**
     * True only when no app id is configured and the logger's tag is loggable at level 3
     * (Log.DEBUG).
     */
    public boolean shouldLogDebug() {
        MeasurementCore measurementCore = (MeasurementCore) this.handle;
        if (TextUtils.isEmpty(measurementCore.configuredAppId)) {
            MeasurementLogger logger = measurementCore.logger;
            MeasurementCore.checkLogger(logger);
            if (Log.isLoggable(logger.logTag(), 3)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Must run on the worker thread, and passes checkActive first.
     */
    public void updateSession(long timestamp, boolean updateSessionOnly) {
        MeasurementService measurementService = (MeasurementService) this.handle;
        measurementService.checkOnWorkerThread();
        measurementService.checkActive();
        MeasurementCore measurementCore = (MeasurementCore) measurementService.core;
        SessionState sessionState = measurementCore.sessionState;
        MeasurementCore.checkSessionState(sessionState);
        // The expiry check runs before lastSessionTime is overwritten with timestamp.
        if (sessionState.isExpired(timestamp)) {
            SessionState sessionState2 = measurementCore.sessionState;
            MeasurementCore.checkSessionState(sessionState2);
            sessionState2.sessionPending.set(true);
        }
        SessionState sessionState3 = measurementCore.sessionState;
        MeasurementCore.checkSessionState(sessionState3);
        sessionState3.lastSessionTime.set(timestamp);
        SessionState sessionState4 = measurementCore.sessionState;
        MeasurementCore.checkSessionState(sessionState4);
        // Starts a session when one is pending, including one marked pending by an earlier call
        // such as checkForeground.
        if (sessionState4.sessionPending.get()) {
            startSession(timestamp, updateSessionOnly);
        }
    }

    /**
     * Hides the soft keyboard for the held view's window; a null view does nothing.
     */
    public void hideKeyboard() {
        View view = (View) this.handle;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Starts a session only when the core is enabled; otherwise nothing is logged and
     * sessionPending stays as it was.
     */
    public void startSession(long currentTimeMillis, boolean z) {
        MeasurementService measurementService = (MeasurementService) this.handle;
        measurementService.checkOnWorkerThread();
        MeasurementCore measurementCore = (MeasurementCore) measurementService.core;
        if (measurementCore.isEnabled()) {
            SessionState sessionState = measurementCore.sessionState;
            MeasurementCore.checkSessionState(sessionState);
            sessionState.lastSessionTime.set(currentTimeMillis);
            measurementCore.clock.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MeasurementLogger logger = measurementCore.logger;
            MeasurementCore.checkLogger(logger);
            logger.debug.logValue(Long.valueOf(elapsedRealtime), "Session started, time");
            // The session id is the timestamp in whole seconds, for example 12345678 ms gives
            // 12345.
            long seconds = currentTimeMillis / 1000;
            Long valueOf = Long.valueOf(seconds);
            EventRouter eventRouter = measurementCore.eventRouter;
            MeasurementCore.checkEventRouter(eventRouter);
            // The id is set as the "_sid" user property before the pending flag is cleared.
            eventRouter.setUserProperty(currentTimeMillis, valueOf, "auto", "_sid");
            SessionState sessionState2 = measurementCore.sessionState;
            MeasurementCore.checkSessionState(sessionState2);
            sessionState2.sessionPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", seconds);
            // "_aib" is added only when both the sessionAib flag and z are true.
            if (measurementCore.config.isFlagEnabled(null, FlagRegistry.sessionAib) && z) {
                bundle.putLong("_aib", 1);
            }
            EventRouter eventRouter2 = measurementCore.eventRouter;
            MeasurementCore.checkEventRouter(eventRouter2);
            // The "_s" event carries the same _sid value as the user property.
            eventRouter2.logEvent(currentTimeMillis, bundle, "auto", "_s");
            ((J2) I2_2.b.a.zza()).getClass();
            if (measurementCore.config.isFlagEnabled(null, FlagRegistry.sessionReferrer)) {
                SessionState sessionState3 = measurementCore.sessionState;
                MeasurementCore.checkSessionState(sessionState3);
                String str = sessionState3.referrer.get();
                // The "_ssr" event is logged only when the sessionReferrer flag is on and a
                // non-empty referrer is stored.
                if (!TextUtils.isEmpty(str)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("_ffr", str);
                    EventRouter eventRouter3 = measurementCore.eventRouter;
                    MeasurementCore.checkEventRouter(eventRouter3);
                    eventRouter3.logEvent(currentTimeMillis, bundle2, "auto", "_ssr");
                }
            }
        }
    }

    /**
     * Builds the platform ContentInfo from the held builder and wraps it for the compat layer. t,
     * u and i below modify the same builder.
     */
    @Override
    public androidx.core.view.g_2 build() {
        return new androidx.core.view.g_2(new androidx.compose.ui.text.platform.g_2(((ContentInfo.Builder) this.handle).build()));
    }

    @Override
    public void t(Uri uri) {
        androidx.core.view.c_2.u((ContentInfo.Builder) this.handle, uri);
    }

    /**
     * Passes i to FlagsHelper as the builder's flags.
     */
    @Override
    public void u(int i) {
        FlagsHelper.setFlags((ContentInfo.Builder) this.handle, i);
    }

    @Override
    public void i(Bundle bundle) {
        androidx.core.view.c_2.v((ContentInfo.Builder) this.handle, bundle);
    }

    public CallbackAdapter(ApiOptions apiOptions) {
        this.kind = 2;
        // Null options are rejected before being stored as handle.
        RemoteReceiptsRepository.checkNotNull(apiOptions);
        this.handle = apiOptions;
    }

    // Reads a value written as a unit-type byte followed by a float.
    public long readPackedLong() {
        // Reads from the Parcel that the String constructor rewound.
        long j;
        Parcel parcel = (Parcel) this.handle;
        byte readByte = parcel.readByte();
        // Byte 1 and byte 2 map to two different nonzero unit values; every other byte maps to 0.
        if (readByte == 1) {
            j = 4294967296L;
        } else if (readByte == 2) {
            j = 8589934592L;
        } else {
            j = 0L;
        }
        // A zero unit returns UNSPECIFIED without reading the float, so only one byte is consumed
        // in that case.
        if (FloatBits.isSame(j, 0L)) {
            FloatBits[] types = PackedUnits.types;
            return PackedUnits.UNSPECIFIED;
        }
        return y3_2.d(parcel.readFloat(), j);
    }

    /**
     * Decodes the Base64 text (flag 0, Base64.DEFAULT) into a freshly obtained Parcel.
     */
    public CallbackAdapter(String str) {
        this.kind = 26;
        this.handle = Parcel.obtain();
        // setDataPosition(0) rewinds the parcel after unmarshall, so reads start at the first
        // byte.
        byte[] decode = Base64.decode(str, 0);
        ((Parcel) this.handle).unmarshall(decode, 0, decode.length);
        ((Parcel) this.handle).setDataPosition(0);
    }

    /**
     * Stores the result of c_2.m(clipData, i) as handle.
     */
    public CallbackAdapter(ClipData clipData, int i) {
        this.kind = 28;
        this.handle = androidx.core.view.c_2.m(clipData, i);
    }

    /**
     * Stores the given kind and object with no checks.
     */
    public CallbackAdapter(int i, Object obj) {
        this.kind = i;
        this.handle = obj;
    }

    public CallbackAdapter(int i) {
        this.kind = i;
        switch (i) {
            // Kind 25 gets the empty list that the heap methods need.
            case 25:
                this.handle = new ArrayList();
                return;
            // Any other kind holds Fallbacks.DEFAULT.
            default:
                this.handle = Fallbacks.DEFAULT;
                return;
        }
    }

    /**
     * Null options are rejected before being stored as handle.
     */
    public CallbackAdapter(MeasurementOptions measurementOptions) {
        this.kind = 7;
        RemoteReceiptsRepository.checkNotNull(measurementOptions);
        this.handle = measurementOptions;
    }
}
