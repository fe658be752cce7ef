/*
 * Applies a span to a SpannableString unless a Robust patch handles the call.
 */
package com.ss.android.ugc.aweme.notification.view;

import android.text.SpannableString;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SpannableHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    static void applySpan(SpannableString text, Object span, int start, int end, int flags) {
        if (PatchProxy.proxy(new Object[]{text, span, Integer.valueOf(start), Integer.valueOf(end), Integer.valueOf(33)}, null, changeQuickRedirect, true, 146361).isSupported) {
            return;
        }
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the span is
        // not covered by it.
        text.setSpan(span, start, end, 33);
    }
}
