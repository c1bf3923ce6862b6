/*
 * Packs several small helpers into one mutable holder whose meaning depends on the constructor
 * used: the shared Object in holder is cast back to whatever type that constructor stored, and the
 * boolean flag changes role with it. Some constructors set mode, which toString reads to pick its
 * output. Mode 8 gathers indices into a SparseBooleanArray and turns them into a PlayerState once.
 * Mode 4 builds a "Name{key=value, ...}" string. Other constructors back menu, window-inset,
 * sign-in, API-call and text-direction callbacks. Each method works only with the holder type its
 * matching constructor stored; any other pairing fails with a ClassCastException.
 */
package app.dispatch;

import tasks.TaskCompletion;

import api.CallHandler;

import android.util.SparseBooleanArray;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.camera.core.impl.T_2;
import androidx.core.view.G0_2;
import androidx.core.view.a0_2;
import androidx.lifecycle.Observer;
import androidx.navigation.B_2;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import insets.InsetsListener;

import actionbar.MenuCallbacks;

import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import menu.MenuBuilder;
import menu.MenuPopup;
import menu.MenuPresenterCallback;

import media.PlayerState;

public final class FlagState implements InsetsListener, MenuPresenterCallback, Observer, CallHandler {
    /**
     * Set once by the constructor; every method casts it to the one type it expects.
     */
    public final Object holder;
    /**
     * Meaning depends on the mode: a built marker, a separator-needed marker, a reentrancy guard,
     * a default answer, or an enabled switch.
     */
    public boolean flag;
    /**
     * Read only by toString, where 4 and 7 get special output.
     */
    public int mode;

    public FlagState(Object obj, boolean enabled, int mode) {
        this.mode = mode;
        flag = enabled;
        holder = obj;
    }

    /**
     * Builder form: indices go into an empty SparseBooleanArray until build is called.
     */
    public FlagState() {
        mode = 8;
        holder = new SparseBooleanArray();
    }

    public void addIndex(int index) {
        // Once build has run, the array now belongs to the PlayerState and must not change.
        util.Checks.checkState(!flag);
        ((SparseBooleanArray) holder).append(index, true);
    }

    public void appendItem(String item) {
        // The first item is written bare and later items get ", " before them, so "a","b" becomes
        // "a, b".
        if (flag) {
            ((StringBuilder) holder).append(", ");
        } else {
            flag = true;
        }
        ((StringBuilder) holder).append(item);
    }

    public PlayerState build() {
        // The builder can be used only once; a second build fails this check.
        util.Checks.checkState(!flag);
        flag = true;
        return new PlayerState((SparseBooleanArray) holder);
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        // Reentrancy guard: a close that fires again while this one is still running returns at
        // once.
        if (flag) {
            return;
        }
        flag = true;
        MenuCallbacks menuCallbacks = (MenuCallbacks) holder;
        ActionMenuView actionMenuView = menuCallbacks.owner.toolbar.menuView;
        if (actionMenuView != null) {
            androidx.appcompat.widget.b_2 presenter = actionMenuView.C0;
            if (presenter != null) {
                // The presenter is told first, then any popup still showing is dismissed, and only
                // after that is the window callback told the panel closed.
                presenter.c();
                MenuPopup menuPopup = presenter.A0;
                if (menuPopup != null && menuPopup.isShowing()) {
                    menuPopup.popupWindow.dismiss();
                }
            }
        }
        // Uses the same feature id 108 that onOpenSubMenu passes to onMenuOpened, so the open and
        // close reports pair up.
        menuCallbacks.windowCallback.onPanelClosed(108, menuBuilder);
        // Clears the guard so that later, separate closes are handled again.
        flag = false;
    }

    /**
     * Same separator rule as appendItem, but it returns the builder after "key=" so the caller can
     * append the value directly.
     */
    public StringBuilder appendKey(String key) {
        if (flag) {
            ((StringBuilder) holder).append(", ");
        } else {
            flag = true;
        }
        return ((StringBuilder) holder).append(key).append('=');
    }

    public boolean getFlag() {
        return flag;
    }

    public boolean consumeText(CharSequence charSequence, int start) {
        // Rejects null text and a start below zero or past the end; start equal to length is
        // allowed.
        if (charSequence == null || start < 0 || charSequence.length() - start < 0) {
            throw new IllegalArgumentException();
        }
        text.DirectionAlgorithm algorithm = (text.DirectionAlgorithm) holder;
        // With no algorithm, the flag given to the constructor is the answer.
        if (algorithm == null) {
            return getFlag();
        }
        int result = algorithm.check(charSequence, start);
        // A check result of 0 gives true and 1 gives false. Any other value falls back to the
        // default flag, so 2 with a default of false returns false.
        if (result != 0) {
            return result != 1 ? getFlag() : false;
        }
        return true;
    }

    public void setFlag(boolean enabled) {
        // Repeating the current value does nothing, so the reset below happens only on a
        // true-to-false change.
        if (enabled == flag) {
            return;
        }
        flag = enabled;
        if (enabled) {
            return;
        }
        org.codehaus.jackson.map.util.d_2 counter = (org.codehaus.jackson.map.util.d_2) holder;
        // The counter's c field is zeroed while its b object is locked, so threads that share that
        // lock see the reset.
        synchronized (counter.b) {
            counter.c = 0;
        }
    }

    @Override
    public G0_2 applyWindowInsets(View view, G0_2 insets, B_2 padding) {
        int topInset = insets.d();
        BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) holder;
        // Keeps topInset on the behavior for its later layout work.
        bottomSheetBehavior.s = topInset;
        WeakHashMap weakHashMap = a0_2.a;
        boolean isRtl = view.getLayoutDirection() == 1;
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        // The bottom padding is the base value padding.d plus the inset stored in r; it is
        // recomputed from that base each time, so repeated calls do not stack.
        if (bottomSheetBehavior.n) {
            bottomSheetBehavior.r = insets.a();
            paddingBottom = padding.d + bottomSheetBehavior.r;
        }
        if (bottomSheetBehavior.o) {
            // In right-to-left layouts the padding fields a and c trade places, so each inset is
            // added to the edge it belongs to.
            paddingLeft = (isRtl ? padding.c : padding.a) + insets.b();
        }
        if (bottomSheetBehavior.p) {
            paddingRight = (isRtl ? padding.a : padding.c) + insets.c();
        }
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (this.flag) {
            bottomSheetBehavior.l = insets.a.h().d;
        }
        // L is called again only when this call changed a value it may depend on.
        if (bottomSheetBehavior.n || this.flag) {
            bottomSheetBehavior.L();
        }
        return insets;
    }

    /**
     * The three field factories differ only in the boxed value and the trailing type code: 0 for
     * long, 1 for boolean, 3 for string.
     */
    public c1_2 newLongField(long value, String name) {
        return new c1_2(this, name, Long.valueOf(value), 0);
    }

    public c1_2 newStringField(String name, String value) {
        return new c1_2(this, name, value, 3);
    }

    public c1_2 newBooleanField(String name, boolean value) {
        return new c1_2(this, name, Boolean.valueOf(value), 1);
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
        MenuCallbacks menuCallbacks = (MenuCallbacks) holder;
        menuCallbacks.windowCallback.onMenuOpened(108, menuBuilder);
        return true;
    }

    @Override
    public void onChanged(Object obj) {
        signin.SignInCallbacks callbacks = (signin.SignInCallbacks) holder;
        SignInHubActivity signInHubActivity = (SignInHubActivity) callbacks.activity;
        // Returns the activity's stored result to its caller before finishing; flag then records
        // that this has happened.
        signInHubActivity.setResult(signInHubActivity.H, signInHubActivity.L);
        signInHubActivity.finish();
        this.flag = true;
    }

    @Override
    public void call(Object client, Object completion) {
        service.ServiceProxy serviceProxy = (service.ServiceProxy) client;
        TaskCompletion taskCompletion = (TaskCompletion) completion;
        // Runs only when flag is true, which the ApiClient constructor sets; otherwise the
        // completion is left alone.
        if (this.flag) {
            callbacks.TaskCallback taskCallback = new callbacks.TaskCallback(taskCompletion);
            try {
                api.ConnectionInfo connection = ((api.ApiClient) holder).connection;
                if (connection != null) {
                    serviceProxy.request(connection, taskCallback);
                    return;
                }
            } catch (RuntimeException e) {
                // A runtime failure while reading the connection or sending the request is passed
                // to the completion, not thrown to the caller.
                taskCompletion.setException(e);
            }
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 4:
                {
                    StringBuilder builder = (StringBuilder) this.holder;
                    try {
                        // A '}' is added only long enough to build the string: "Foo{a=1" returns
                        // "Foo{a=1}".
                        builder.append('}');
                        return builder.toString();
                    } finally {
                        // Removing the brace in finally leaves the builder open, so more keys can
                        // be appended after toString.
                        builder.setLength(builder.length() - 1);
                    }
                }
            case 7:
                return ((signin.SignInCallbacks) this.holder).toString();
            default:
                return super.toString();
        }
    }

    public FlagState(int mode, Object obj) {
        this.mode = mode;
        this.holder = obj;
    }

    public FlagState(text.DirectionAlgorithm algorithm, boolean defaultValue) {
        // Direction-check form with mode 2; defaultValue becomes the answer when no algorithm is
        // present or it gives an unknown result.
        this(2, algorithm);
        this.flag = defaultValue;
    }

    public FlagState(String className) {
        this.mode = 4;
        this.flag = false;
        // Calling getClass on null throws a NullPointerException, so a null name is rejected here.
        className.getClass();
        this.holder = new StringBuilder(32).append(className).append('{');
    }

    public FlagState(Executor executor) {
        this.mode = 0;
        T_2 deviceQuirks = quirks.QuirkRegistry.deviceQuirks;
        if (deviceQuirks.b(quirks.SequentialExecutorQuirk.class) != null) {
            new androidx.camera.core.impl.utils.executor.b_2(executor);
        }
        this.holder = deviceQuirks;
        // Enabled state comes from the device quirk registry, not from the caller.
        this.flag = ((T_2) this.holder).a(quirks.EnabledStateQuirk.class);
    }

    public FlagState(loader.LoaderOwner owner, signin.SignInCallbacks callbacks) {
        this.mode = 7;
        this.flag = false;
        this.holder = callbacks;
    }

    public FlagState(camera2.CaptureState state) {
        this.mode = 9;
        this.flag = false;
        this.holder = new org.codehaus.jackson.map.util.d_2();
    }

    public FlagState(callbacks.ApiOptions options, api.ApiClient client) {
        this.mode = 10;
        this.holder = client;
        // The API-call form starts enabled, so call forwards requests right away.
        this.flag = true;
    }
}
