/*
 * Gives RechargesFragment a Hilt component and a context that routes through that component. On
 * attach it wraps the host context with FragmentComponentManager, records whether the getContext
 * fallback applies, and on the first attach fetches the component cast to RechargesComponent.
 * getContext, onGetLayoutInflater and the default ViewModel factory all return Hilt-aware wrappers
 * around what the base fragment supplies. The component manager is created lazily under a lock, so
 * threads calling at once share one instance.
 */
package mw.co.tnm.topup.tnmsmartapp.home.recharges;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import android.content.ContextWrapper;

import mw.co.tnm.topup.tnmsmartapp.BaseFragment;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class RechargesBaseFragment extends BaseFragment implements
        GeneratedComponentManager<Object> {
    /**
     * Set on the first ensureContext call and kept afterwards; getContext returns it instead of
     * the base context.
     */
    public ContextWrapper componentManager;

    /**
     * True when FragmentGetContextFix reports the fix disabled; it then lets getContext return the
     * kept wrapper even after the base context becomes null.
     */
    public boolean fallbackEnabled;

    /**
     * Volatile so the unlocked first read in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from both creating it.
        if (generatedComponentManager == null) {
            synchronized (componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentManager.generatedComponent();
    }

    /**
     * Only the first call creates the wrapper and reads the flag; later calls keep both.
     */
    public final void ensureContext() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fallbackEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper viewComponentManager = componentManager;
        // Throws if a wrapper already exists and its activity is not the new one, so reattaching
        // this instance to a different activity fails, while reattaching to the same activity
        // passes.
        Preconditions.checkState(viewComponentManager == null || FragmentComponentManager.findActivity(viewComponentManager) == activity, "onAttach called multiple times with different Context! Hilt Fragments"
          + " should not be retained.");
        ensureContext();
        // Both onAttach overrides may run for one attach, so the flag limits the component lookup
        // to once per instance; the cast below throws unless this object is a RechargesFragment.
        if (!injected) {
            injected = true;
            RechargesComponent component = (RechargesComponent) generatedComponent();
            RechargesFragment fragment = (RechargesFragment) this;
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!injected) {
            injected = true;
            RechargesComponent component = (RechargesComponent) generatedComponent();
            RechargesFragment fragment = (RechargesFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's context carries this fragment's component, so views inflated through it can
        // reach fragment-scoped bindings.
        ContextWrapper manager = FragmentComponentManager.createContextWrapper(inflater, this);
        return inflater.cloneInContext(manager);
    }

    @Override
    public final Context getContext() {
        // With no base context, null is returned unless fallbackEnabled is set; in that case
        // ensureContext creates the wrapper if it does not exist yet, and the wrapper is returned.
        if (super.getContext() == null && !fallbackEnabled) {
            return null;
        }
        ensureContext();
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory so that ViewModels requested from this fragment can be built
        // through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
