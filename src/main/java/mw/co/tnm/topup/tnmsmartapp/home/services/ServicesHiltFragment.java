/*
 * Gives ServicesFragment a lazily built Hilt fragment component, a wrapped context and a Hilt view
 * model factory. Both onAttach overloads build the context wrapper first, then fetch the component
 * once, guarded by the injected flag. getContext and the layout inflater return wrapped contexts.
 * The wrapper and the flag are never reset, so one instance must stay with one activity.
 */
package mw.co.tnm.topup.tnmsmartapp.home.services;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import mw.co.tnm.topup.tnmsmartapp.BaseFragment;

/**
 * Hilt base for {@link ServicesFragment}: builds the component lazily and injects once on attach.
 */
public abstract class ServicesHiltFragment
        extends BaseFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Wrapped fragment context returned by {@link #getContext()}.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix when the wrapper is first built; if true, getContext still
     * returns the wrapper after the base context becomes null.
     */
    public boolean contextReady;

    /**
     * Volatile handle for double-checked lazy initialization.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Injection guard preventing duplicate injection when attach runs again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The outer check skips the lock once the manager exists; the inner check stops two
        // threads that both saw null from each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.contextWrapper;
        // Succeeds on first attach, when there is no wrapper, or on reattach to the same activity;
        // a different activity makes checkState throw IllegalStateException.
        Preconditions.checkState(current == null || FragmentComponentManager.findActivity(current) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ServicesCallbacks callbacks = (ServicesCallbacks) generatedComponent();
            ServicesFragment fragment = (ServicesFragment) this;
            // A null component throws NullPointerException; ServicesCallbacks declares no methods,
            // so nothing more is injected.
            callbacks.getClass();
        }
    }

    // Inflate views against the wrapped fragment context.
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        // AndroidX's Fragment.onAttach(Context) also calls onAttach(Activity) when an activity
        // hosts the fragment, so the shared injected flag allows only one injection.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ServicesCallbacks callbacks = (ServicesCallbacks) generatedComponent();
            ServicesFragment fragment = (ServicesFragment) this;
            callbacks.getClass();
        }
    }

    /**
     * Null while the fragment has no context, unless {@link #contextReady} is set.
     */
    @Override
    public final Context getContext() {
        // Example: after detach the base context is null, so this returns null if contextReady is
        // false and the cached wrapper if it is true.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    // Wraps the default factory so Hilt view models can be created.
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
