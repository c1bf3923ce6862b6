/*
 * Holds one named configuration value with a default and a volatile cached copy. getValue returns
 * a non-null argument unchanged. With no FlagStore.context it returns the default. With a context,
 * the main thread gets the cached value or the default. Other threads first reload the cache of
 * every flag in FlagRegistry.flags, then return a fresh result from this flag's own supplier, or
 * the default if that call fails.
 */
package flags;

import java.util.List;

public final class ConfigFlag {
    /**
     * One lock shared by every flag. It orders cache writes during a refresh against main-thread
     * reads of cachedValue.
     */
    public static final Object GLOBAL_LOCK;
    public final Object defaultValue;
    /**
     * A null here makes main-thread reads fall back to defaultValue. A refresh stores null when a
     * flag has no supplier or its supplier throws IllegalStateException.
     */
    public volatile Object cachedValue = null;
    public final ValueSupplier valueSupplier;
    public final Object cacheLock = new Object();
    public final String name;
    public final Object fallbackValue;

    static {
        GLOBAL_LOCK = new Object();
    }

    public ConfigFlag(String name, Object defaultValue, Object fallbackValue, ValueSupplier valueSupplier) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.fallbackValue = fallbackValue;
        this.valueSupplier = valueSupplier;
    }

    public final Object getValue(Object nullable) {
        // Waits until no other thread holds the lock of this flag.
        synchronized (this.cacheLock) {
        }

        if (nullable != null) {
            return nullable;
        }

        if (FlagStore.context != null) {
            synchronized (ConfigFlag.GLOBAL_LOCK) {
                if (FlagValueProvider.isMainThread()) {
                    return this.cachedValue == null ? this.defaultValue : this.cachedValue;
                }
            }
            // A SecurityException from any supplier ends the refresh loop, leaving later flags
            // with their old cached values. The method still goes on to query this flag's supplier
            // below.
            try {
                for (ConfigFlag configflag : (List<ConfigFlag>) FlagRegistry.flags) {
                    if (FlagValueProvider.isMainThread()) {
                        throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                    }

                    Object refreshed = null;

                    try {
                        ValueSupplier supplier = configflag.valueSupplier;
                        if (supplier != null) {
                            refreshed = supplier.get();
                        }
                    } catch (IllegalStateException illegalstateexception) {
                    }
                    synchronized (ConfigFlag.GLOBAL_LOCK) {
                        configflag.cachedValue = refreshed;
                    }
                }
            } catch (SecurityException securityexception) {
            }
            // The result comes from a new supplier call, not from the cache that was just
            // refreshed.
            ValueSupplier supplier = this.valueSupplier;
            if (supplier == null) {
                return this.defaultValue;
            }
            try {
                return supplier.get();
            } catch (SecurityException securityexception) {
                return this.defaultValue;
            } catch (IllegalStateException illegalstateexception) {
                return this.defaultValue;
            }
        }
        return this.defaultValue;
    }
}
