package mw.co.tnm.topup.tnmsmartapp.home.recharges.pasavute;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d0_2;

import com.google.android.gms.internal.mlkit_vision_common.B_2;
import com.google.android.gms.internal.mlkit_vision_common.I_2;
import com.google.android.gms.internal.mlkit_vision_common.N2_2;

import components.GeneratedComponentManager;
import managers.ComponentManager;
import managers.ContextWrapper;
import mw.co.tnm.topup.tnmsmartapp.BaseFragment;

/**
 * Hilt base for {@link AirtimeTabFragment}: builds the component lazily and injects once on attach.
 */
public abstract class PasavuteHiltFragmentA
        extends BaseFragment
        implements GeneratedComponentManager {
    /**
     * Wrapped fragment context returned by {@link #getContext()}.
     */
    public ContextWrapper contextWrapper;
    /**
     * Fixed when the wrapper is first built. It lets getContext() keep returning the wrapper once
     * the fragment's own context is null.
     */
    public boolean contextReady;

    /**
     * Volatile handle for double-checked lazy initialization.
     */
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Injection guard preventing duplicate injection when attach runs again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // No lock is taken once the manager is set. The recheck inside the lock stops two threads
        // from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.contextWrapper;
        // Holds on the first attach, when no wrapper exists yet, or when the existing wrapper
        // resolves to this same activity.
        N2_2.a(current == null || ComponentManager.findActivity(current) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // Set before the component is fetched, so if fetching throws, later attaches do not
            // retry.
            injected = true;
            PasavuteFragmentCallbacks callbacks = (PasavuteFragmentCallbacks) generatedComponent();
            AirtimeTabFragment fragment = (AirtimeTabFragment) this;
            callbacks.getClass();
        }
    }

    // Inflate views against the wrapped fragment context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a new wrapper per inflater, separate from the cached contextWrapper.
        return layoutInflater.cloneInContext(new ContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = new ContextWrapper(super.getContext(), this);
            contextReady = B_2.a(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Both attach overloads may run for one attach. The injected flag lets only the first one
        // inject.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            PasavuteFragmentCallbacks callbacks = (PasavuteFragmentCallbacks) generatedComponent();
            AirtimeTabFragment fragment = (AirtimeTabFragment) this;
            callbacks.getClass();
        }
    }

    /**
     * Null while the fragment has no context, unless {@link #contextReady} is set.
     */
    @Override
    public final Context getContext() {
        // Before the first attach this yields null instead of a wrapper around a null context.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    // Wraps the default factory so Hilt view models can be created.
    @Override
    public final d0_2 getDefaultViewModelProviderFactory() {
        return I_2.b(this, super.getDefaultViewModelProviderFactory());
    }
}
