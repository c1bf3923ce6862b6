/*
 * Supplies Hilt wiring for BalancesFragment: a component manager made on first use, a context
 * wrapper built on first attach, and Hilt's ViewModel factory. Both onAttach overloads call
 * initializeContext and then a one-time injection block. getContext and the layout inflater both
 * hand out the wrapped context.
 */
package mw.co.tnm.topup.tnmsmartapp.home.balances;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/* Base that gives the balances fragment its generated component and wrapped context */
public abstract class BalancesFragmentBase extends mw.co.tnm.topup.tnmsmartapp.BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean contextInjected;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean hasInjected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock, together with the volatile field, means
        // concurrent first calls create only one FragmentComponentManager, and later calls skip
        // the lock.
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
        ContextWrapper c = this.contextWrapper;
        // On the first attach the wrapper is null, so the check passes. A later attach whose
        // activity differs from the wrapper's activity throws IllegalStateException.
        Preconditions.checkState(c == null || FragmentComponentManager.findActivity(c) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContext();
        if (!hasInjected) {
            // The flag is set before the casts, so this block runs at most once per instance even
            // when both overloads fire. The cast fails unless this is a BalancesFragment.
            hasInjected = true;
            BalancesFragmentComponent frgCom = ((BalancesFragmentComponent) generatedComponent());
            BalancesFragment fragment = (BalancesFragment) this;
            frgCom.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views are inflated through a clone of the inflater whose context is wrapped for this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initializeContext() {
        // The body runs only once, so later calls keep the first wrapper and flag even if the
        // fragment attaches again.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        if (!hasInjected) {
            hasInjected = true;
            BalancesFragmentComponent frgCom = ((BalancesFragmentComponent) generatedComponent());
            BalancesFragment fragment = (BalancesFragment) this;
            frgCom.getClass();
        }
    }

    @Override
    public final Context getContext() {
        // Before the first attach both fields are unset, so with no base context this returns
        // null. Once contextInjected is true, the stored wrapper is returned even without a base
        // context.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is returned in place of the default factory for ViewModels obtained
        // through this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
