/*
 * Wraps SpannableString.setSpan so that one case, a clickable span with flags 33 and an end of 0,
 * sends a stack trace to ExceptionReporter before the span is set anyway.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.text.SpannableString
import android.text.style.ClickableSpan
import android.util.Log
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.report.ExceptionReporter

object SpanSetter {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // Sets the span from 0 to end; a clickable span over an empty range is reported with its stack trace.
    @JvmStatic
    internal fun setSpanWithLogging(textString: SpannableString, what: Any?, start: Int, end: Int, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(textString, what, 0, end, flags), null, changeQuickRedirect, true, 160885).isSupported) {
            return
        }
        // For example, end 0 with a ClickableSpan and flags 33 is reported, while end 5 or any
        // other flags go straight to setSpan.
        if (end == 0 && what is ClickableSpan && flags == 33) {
            // Exceptions from reporting are swallowed so they do not stop the setSpan call.
            try {
                ExceptionReporter.report(Log.getStackTraceString(Throwable("setSpan")))
            } catch (unused: Exception) {
            }
        }
        textString.setSpan(what, 0, end, flags)
    }
}
