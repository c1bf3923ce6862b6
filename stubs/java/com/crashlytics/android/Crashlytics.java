/*
 * Stand-in for Crashlytics' com.crashlytics.android.Crashlytics (served by no registry): the kit handed to
 * Fabric.with, and log(String), which writes to the device log rather than to a crash-report server.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    public static void log(String msg) {
        Log.i("Crashlytics", msg);
    }
}
