/*
 * Provider that creates a new RetainedLifecycleImpl on every get; SessionComponent wraps it so
 * only one is made.
 */
package mw.co.tnm.topup.tnmsmartapp;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import javax.inject.Provider;

public final class LazyProvider implements Provider<Object>
{
    @Override
    public final Object get()
    {
        return new RetainedLifecycleImpl();
    }
}
