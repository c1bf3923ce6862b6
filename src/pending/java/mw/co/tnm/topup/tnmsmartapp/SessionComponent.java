package mw.co.tnm.topup.tnmsmartapp;

import generated.GeneratedComponent;
import retained.RetainedComponentApi;
import retained.RetainedEntryPoint;
import scoping.ProviderCache;
import supply.InstanceProvider;

public final class SessionComponent implements RetainedComponentApi, RetainedEntryPoint, GeneratedComponent {
    public final AppComponent2 parent;
    public final InstanceProvider factory;
    public final SessionComponent self = this;

    public SessionComponent(AppComponent2 appComponent) {
        this.parent = appComponent;
        // factory holds the wrapper returned by ProviderCache.cache, not the LazyProvider itself.
        this.factory = ProviderCache.cache(new LazyProvider());
    }
}
