/*
 * Stand-in for Fabric's io.fabric.sdk.android.Fabric (served by no registry): with(Context, Kit...) starts the kits
 * once, on this device only (no reports leave it).
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Fabric {
    private static Fabric singleton;
    private final List<Kit> kits = new ArrayList<>();

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (singleton == null) {
            singleton = new Fabric();
            for (Kit kit : kits) {
                singleton.kits.add(kit);
                kit.onStart();
            }
        }
        return singleton;
    }
}
