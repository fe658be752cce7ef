/*
 * Sets a span on a SpannableString, first reporting the current stack trace whenever the span is a
 * ClickableSpan and covers no characters. The report is best effort and never prevents the span
 * from being set.
 */
package com.ss.android.ugc.aweme.compliance.protection.teenmode.ui.fragment;

import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter;

public final class FragmentSpanUtils {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Package-private. The flags argument is not read; setSpan always receives the literal 33.
     */
    static void setSpanSafely(SpannableString spannableString, Object span, int start, int end, int flags) {
        // This is a Robust patch hook: when an installed patch handles the call, the method
        // returns before doing any of its own work.
        if (PatchProxy.proxy(new Object[]{spannableString, span, start, end, 33}, null, patchRedirect, true, 79319).isSupported) {
            return;
        }
        // An empty clickable span is reported with the current stack trace before it is set.
        if (start == end && (span instanceof ClickableSpan)) {
            // Any exception thrown while building or sending the report is swallowed, so the
            // setSpan below still runs.
            try {
                ExceptionReporter.report(Log.getStackTraceString(new Throwable("setSpan")));
            } catch (Exception unused) {
            }
        }
        spannableString.setSpan(span, start, end, 33);
    }
}
