/*
 * Stand-in for Fabric's io.fabric.sdk.android.Kit (Fabric is served by no registry): what Fabric.with starts.
 */
package io.fabric.sdk.android;

public abstract class Kit {
    protected void onStart() {
    }
}
