package com.bralatro.datacollectorlib;

import android.content.Context;

import app.logging.BralatroLogger2;

import java.lang.ref.WeakReference;

/**
 * The name the data collector's classes log under; every line goes to the SDK's one logger,
 * BralatroLogger2 (logcat and the rolling log file, as it is configured).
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
        BralatroLogger2.getInstance().logMessage(tag, message);
    }

    public void logWarning(String tag, String message) {
        BralatroLogger2.getInstance().logMessage(tag, message);
    }

    public void logError(String location, String tag) {
        BralatroLogger2.getInstance().logMessage(tag, location);
    }

    public void logException(String tag, Throwable throwable) {
        BralatroLogger2.getInstance().logException(tag, throwable);
    }

    public static void e(String tag, String message) {
        BralatroLogger2.getInstance().logMessage(tag, message);
    }

    /** The SDK's log directory (BralatroLogger2's), where the crash log is written too. */
    public String getExternalFilesDir() {
        return BralatroLogger2.getInstance().getStorageDir();
    }

    /** BralatroLogger2's folder name for the log files. */
    public String getLogDirectory() {
        return BralatroLogger2.getInstance().logDirectory;
    }

    public void setLogDirectory(String logDirectory) {
        BralatroLogger2.getInstance().logDirectory = logDirectory;
    }

    public void setLogToConsole(boolean logToConsole) {
        BralatroLogger2.getInstance().isLogcatEnabled = logToConsole;
    }

    public void setLogToFile(boolean logToFile) {
        BralatroLogger2.getInstance().isFileLogging = logToFile;
    }

    /** The context BralatroLogger2 finds its storage folder through (held weakly). */
    public void setContext(Context context) {
        BralatroLogger2.getInstance().contextRef = new WeakReference<>(context);
    }
}
