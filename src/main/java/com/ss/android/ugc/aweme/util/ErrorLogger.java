package com.ss.android.ugc.aweme.util;

import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;

/** Records failures the user does not see: log writes the line, logError also reports it. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void log(String message) { ExceptionReporter.log(message); }

    public static void logError(String message) { ExceptionReporter.reportMessage(message); }
}
