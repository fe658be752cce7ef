/*
 * Static helper that sets a span on a SpannableString. Whenever the span is empty, meaning start
 * equals end, it first reports the current stack trace through ExceptionReporter.
 */
package com.ss.android.ugc.aweme.profile.ui;

import android.text.SpannableString;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;

public final class SpanHelper {
    public static ChangeQuickRedirect sRedirect;

    static void setSpanSafely(SpannableString spannableString, Object span, int start, int end, int flags) {
        if (PatchProxy.proxy(new Object[]{spannableString, span, Integer.valueOf(start), Integer.valueOf(end), 33}, null, sRedirect, true, 158541).isSupported) {
            return;
        }
        // Report where an empty span is being set before applying it
        if (start == end) {
            // Any failure while reporting is swallowed, so the setSpan call below still runs.
            try {
                ExceptionReporter.reportMessage(Log.getStackTraceString(new Throwable("setSpan")));
            } catch (Exception ignored) {
            }
        }
        spannableString.setSpan(span, start, end, 33);
    }
}
