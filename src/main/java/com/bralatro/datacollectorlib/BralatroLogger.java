package com.bralatro.datacollectorlib;

import android.util.Log;

/**
 * The SDK's logger: one shared instance that writes its messages, errors and exceptions to logcat.
 */
public class BralatroLogger {

    private static BralatroLogger instance;

    public static synchronized BralatroLogger getInstance() {
        if (instance == null) {
            instance = new BralatroLogger();
        }
        return instance;
    }

    public void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public void logWarning(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public void logError(String location, String tag) {
        Log.e(tag, String.valueOf(location));
    }

    public void logException(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
