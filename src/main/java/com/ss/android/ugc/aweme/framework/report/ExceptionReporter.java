package com.ss.android.ugc.aweme.framework.report;

import android.util.Log;

/**
 * The app's non-fatal error channel: log writes a line to the system log; report writes a caught
 * exception or message there at error level, with its stack (no crash-reporting service is
 * linked in). Nothing is rethrown.
 */
public final class ExceptionReporter {
    private static final String TAG = "ExceptionReporter";

    private ExceptionReporter() {
    }

    public static void log(String message) { log(Log.INFO, TAG, message); }

    /** priority is one of android.util.Log's levels (3 debug, 4 info, 5 warn, 6 error). */
    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag == null ? TAG : tag, String.valueOf(message));
    }

    public static void logWithPriority(int priority, String tag, String message) { log(priority, tag, message); }

    public static void print(int priority, String tag, String message) { log(priority, tag, message); }

    public static void logException(Throwable t) { report(t); }

    public static void report(Throwable t) {
        if (t == null) return;
        Log.e(TAG, "reported", t);
    }

    /** A message is reported as an exception carrying it, so it gets a stack. */
    public static void report(String message) { report(new Exception(message)); }

    public static void report(String tag, String message) { report(new Exception(tag + ": " + message)); }

    /** Logs the line at the priority and reports it. */
    public static void report(int priority, String tag, String message) {
        log(priority, tag, message);
        report(tag, message);
    }

    public static void reportException(Throwable t) { report(t); }

    public static void reportException(int priority, String tag, String message) { report(priority, tag, message); }

    public static void reportMessage(String message) { report(message); }

    public static void reportThrowable(Throwable t) { report(t); }
}
