/*
 * Provides eighteen shared suppliers, one per index from 0 to 17, each returning one configuration
 * value from get. get switches on index. Each case obtains a config object from a static zza call
 * and casts it to the expected type, which fails with ClassCastException on any other type. It
 * then calls b() on a static field and casts the result to Boolean, Long or String. isMainThread
 * compares the calling thread's Looper with the main Looper. ConfigFlag uses it to serve
 * main-thread reads from the cache and to refresh only off the main thread.
 */
package flags;

import android.os.Looper;

import com.google.android.gms.internal.measurement.A2_2;
import com.google.android.gms.internal.measurement.B2_2;
import com.google.android.gms.internal.measurement.B3_2;
import com.google.android.gms.internal.measurement.C2_2;
import com.google.android.gms.internal.measurement.C3_2;
import com.google.android.gms.internal.measurement.D2_2;
import com.google.android.gms.internal.measurement.D3_2;
import com.google.android.gms.internal.measurement.E2_2;
import com.google.android.gms.internal.measurement.L2_2;
import com.google.android.gms.internal.measurement.M2_2;
import com.google.android.gms.internal.measurement.N2_2;
import com.google.android.gms.internal.measurement.g2_2;
import com.google.android.gms.internal.measurement.i2_2;
import com.google.android.gms.internal.measurement.s3;
import com.google.android.gms.internal.measurement.t2;
import com.google.android.gms.internal.measurement.u3_2;
import com.google.android.gms.internal.measurement.v2_2;
import com.google.android.gms.internal.measurement.z2_2;

import java.util.List;

public final class FlagValueProvider implements ValueSupplier {
    /**
     * INSTANCE_n carries index n, and the index alone selects the branch of get. The constructor
     * is public, so an index outside 0 to 17 can exist and lands in the default branch.
     */
    public static final FlagValueProvider INSTANCE_0 = new FlagValueProvider(0);
    public static final FlagValueProvider INSTANCE_1 = new FlagValueProvider(1);
    public static final FlagValueProvider INSTANCE_2 = new FlagValueProvider(2);
    public static final FlagValueProvider INSTANCE_3 = new FlagValueProvider(3);
    public static final FlagValueProvider INSTANCE_4 = new FlagValueProvider(4);
    public static final FlagValueProvider INSTANCE_5 = new FlagValueProvider(5);
    public static final FlagValueProvider INSTANCE_6 = new FlagValueProvider(6);
    public static final FlagValueProvider INSTANCE_7 = new FlagValueProvider(7);
    public static final FlagValueProvider INSTANCE_8 = new FlagValueProvider(8);
    public static final FlagValueProvider INSTANCE_9 = new FlagValueProvider(9);
    public static final FlagValueProvider INSTANCE_10 = new FlagValueProvider(10);
    public static final FlagValueProvider INSTANCE_11 = new FlagValueProvider(11);
    public static final FlagValueProvider INSTANCE_12 = new FlagValueProvider(12);
    public static final FlagValueProvider INSTANCE_13 = new FlagValueProvider(13);
    public static final FlagValueProvider INSTANCE_14 = new FlagValueProvider(14);
    public static final FlagValueProvider INSTANCE_15 = new FlagValueProvider(15);
    public static final FlagValueProvider INSTANCE_16 = new FlagValueProvider(16);
    public static final FlagValueProvider INSTANCE_17 = new FlagValueProvider(17);
    /**
     * Fixed at construction, so each instance always returns the same setting.
     */
    public final int index;

    public FlagValueProvider(int value) {
        this.index = value;
    }

    public static final boolean isMainThread() {
        // Looper.myLooper returns null on a thread that never prepared a Looper, so such threads
        // count as not main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public Object get() {
        // Every case reads FlagRegistry.flags first, which makes sure the registry class is loaded.
        switch (this.index) {
            case 0 -> {
                List flags = FlagRegistry.flags;
                Object config = L2_2.b.a.zza();
                ((N2_2) (M2_2) config).getClass();
                Boolean value = (Boolean) N2_2.b.b();
                // Calling getClass on the result makes a null Boolean throw NullPointerException
                // instead of being returned. The same pattern guards the other Boolean and Long
                // cases.
                value.getClass();
                return value;
            }
            // Cases 1 and 2 cast the same config type but read different fields, a and b.
            case 1 -> {
                List flags = FlagRegistry.flags;
                Object config = s3.b.zza();
                ((u3_2) config).getClass();
                Boolean value = (Boolean) u3_2.a.b();
                value.getClass();
                return value;
            }
            case 2 -> {
                List flags = FlagRegistry.flags;
                Object config = s3.b.zza();
                ((u3_2) config).getClass();
                Boolean value = (Boolean) u3_2.b.b();
                value.getClass();
                return value;
            }
            // Cases 3, 5, 6, 8 and 9 share one config type, each reading a different field: b, d,
            // e, c and a.
            case 3 -> {
                List flags = FlagRegistry.flags;
                Object config = g2_2.b.zza();
                ((i2_2) config).getClass();
                Boolean value = (Boolean) i2_2.b.b();
                value.getClass();
                return value;
            }
            case 4 -> {
                List flags = FlagRegistry.flags;
                Object config = t2.b.zza();
                ((v2_2) config).getClass();
                // Unboxing throws NullPointerException on a null Long. The int cast keeps only the
                // low 32 bits, so 4294967297L becomes 1, and the result is returned boxed as an
                // Integer. Cases 7, 13 and 14 narrow the same way.
                long l = ((Long) v2_2.v.b()).longValue();
                return (int) l;
            }
            case 5 -> {
                List flags = FlagRegistry.flags;
                Object config = g2_2.b.zza();
                ((i2_2) config).getClass();
                Boolean value = (Boolean) i2_2.d.b();
                value.getClass();
                return value;
            }
            case 6 -> {
                List flags = FlagRegistry.flags;
                Object config = g2_2.b.zza();
                ((i2_2) config).getClass();
                Boolean value = (Boolean) i2_2.e.b();
                value.getClass();
                return value;
            }
            case 7 -> {
                List flags = FlagRegistry.flags;
                Object config = t2.b.zza();
                ((v2_2) config).getClass();
                long l = ((Long) v2_2.h.b()).longValue();
                return (int) l;
            }
            case 8 -> {
                List flags = FlagRegistry.flags;
                Object config = g2_2.b.zza();
                ((i2_2) config).getClass();
                Boolean value = (Boolean) i2_2.c.b();
                value.getClass();
                return value;
            }
            case 9 -> {
                List flags = FlagRegistry.flags;
                Object config = g2_2.b.zza();
                ((i2_2) config).getClass();
                Boolean value = (Boolean) i2_2.a.b();
                value.getClass();
                return value;
            }
            case 10 -> {
                List flags = FlagRegistry.flags;
                Object config = B3_2.b.a.zza();
                ((D3_2) (C3_2) config).getClass();
                Boolean value = (Boolean) D3_2.a.b();
                value.getClass();
                return value;
            }
            case 11 -> {
                List flags = FlagRegistry.flags;
                Object config = C2_2.b.a.zza();
                ((E2_2) (D2_2) config).getClass();
                Boolean value = (Boolean) E2_2.a.b();
                value.getClass();
                return value;
            }
            case 12 -> {
                List flags = FlagRegistry.flags;
                Object config = z2_2.b.a.zza();
                ((B2_2) (A2_2) config).getClass();
                Boolean value = (Boolean) B2_2.a.b();
                value.getClass();
                return value;
            }
            case 13 -> {
                List flags = FlagRegistry.flags;
                Object config = t2.b.zza();
                ((v2_2) config).getClass();
                long l = ((Long) v2_2.z.b()).longValue();
                return (int) l;
            }
            case 14 -> {
                List flags = FlagRegistry.flags;
                Object config = t2.b.zza();
                ((v2_2) config).getClass();
                long l = ((Long) v2_2.A.b()).longValue();
                return (int) l;
            }
            case 15 -> {
                List flags = FlagRegistry.flags;
                Object config = t2.b.zza();
                ((v2_2) config).getClass();
                // The only String case, and unlike the Boolean and Long cases it has no null
                // check, so a null value is returned as is.
                return (String) v2_2.H.b();
            }
            case 16 -> {
                List flags = FlagRegistry.flags;
                Object config = t2.b.zza();
                ((v2_2) config).getClass();
                // Returned as a boxed Long without narrowing, unlike the int-returning cases on
                // the same config type.
                Long value = (Long) v2_2.s.b();
                value.getClass();
                return value;
            }
            // Serves INSTANCE_17 and any other index not matched above.
            default -> {
                List flags = FlagRegistry.flags;
                Object config = t2.b.zza();
                ((v2_2) config).getClass();
                Long value = (Long) v2_2.I.b();
                value.getClass();
                return value;
            }
        }
    }
}
