/*
 * Stand-in for the outside logger com.ss.android.agilelogger.ALog (not served by the registry):
 * writes the app's log lines to the platform log.
 */
package com.ss.android.agilelogger;

import android.util.Log;

public final class ALog {
    private ALog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg == null ? "" : msg);
    }
}
