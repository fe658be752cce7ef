/*
 * Sets a span on a SpannableString and reports the current stack trace whenever start equals end,
 * whatever the span's type. The report is best effort.
 */
package com.ss.android.ugc.aweme.compliance.protection.teenmode.utils;

import android.text.SpannableString;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;

public final class TeenModeSpanUtils {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * The flags parameter is not read, and setSpan always gets 33. Unlike the fragment version,
     * this method is public and checks only the range, not the span's type.
     */
    public static void setSpanSafely(SpannableString spannableString, Object span, int start, int end, int flags) {
        if (PatchProxy.proxy(new Object[]{spannableString, span, start, end, 33}, null, patchRedirect, true, 79337).isSupported) {
            return;
        }

        // An empty span is reported with the current stack trace before it is set.
        if (start == end) {
            try {
                ExceptionReporter.report(Log.getStackTraceString(new Throwable("setSpan")));
            } catch (Exception unused) {

            }
        }

        // This runs even if the report failed, because that failure was caught above.
        spannableString.setSpan(span, start, end, 33);
    }
}
