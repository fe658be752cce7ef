/*
 * Attaches a span to a SpannableString over start to end with the fixed flag value 33;
 * KeywordHighlighter applies its color span through it.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.search;

import android.text.SpannableString;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class KeywordSpanHolder {
    public static ChangeQuickRedirect redirect;

    public static void setSpan(SpannableString spannable, Object span, int start, int end) {
        // A patch redirect that reports the call as supported replaces the setSpan call.
        if (PatchProxy.proxy(new Object[]{spannable, span, start, end, 33}, null, redirect, true, 124748).isSupported) {
            return;
        }
        spannable.setSpan(span, start, end, 33);
    }
}
