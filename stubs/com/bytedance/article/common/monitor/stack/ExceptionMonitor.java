/*
 * Stand-in for the crash-monitoring library com.bytedance.article.common.monitor (not served by
 * the registry): a state the code should never reach is logged as an error with its stack.
 */
package com.bytedance.article.common.monitor.stack;

import android.util.Log;

public final class ExceptionMonitor {
    private ExceptionMonitor() {
    }

    public static void ensureNotReachHere(String message) {
        Log.e("ExceptionMonitor", message, new IllegalStateException(message));
    }
}
