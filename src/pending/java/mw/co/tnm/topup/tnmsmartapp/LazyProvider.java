package mw.co.tnm.topup.tnmsmartapp;

import di.RetainedLifecycle;
import supply.InstanceProvider;

public final class LazyProvider implements InstanceProvider
{
    @Override
    public final Object get()
    {
        // Each call builds a new RetainedLifecycle, and nothing is reused here.
        return new RetainedLifecycle();
    }
}
