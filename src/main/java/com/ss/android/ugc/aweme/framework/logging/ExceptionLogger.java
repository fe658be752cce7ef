/*
 * Both methods hand the throwable to ExceptionReporter, which ignores null and writes the rest to
 * the system log at error level.
 */
package com.ss.android.ugc.aweme.framework.logging;

import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;

/** The logger-named entry to {@link ExceptionReporter}. */
public final class ExceptionLogger {
    private ExceptionLogger() {
    }

    public static void log(Throwable t) { ExceptionReporter.logException(t); }

    public static void logException(Throwable t) { ExceptionReporter.logException(t); }
}
