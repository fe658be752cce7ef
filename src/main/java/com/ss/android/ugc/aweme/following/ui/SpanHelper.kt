package com.ss.android.ugc.aweme.following.ui

import android.text.SpannableString
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object SpanHelper {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    // The span always starts at 0 with flags 34; the given start and flags are not used.
    @JvmStatic
    fun applySpan(spannable: SpannableString, span: Any, start: Int, end: Int, flags: Int) {
        // If a patch handles the call, the span is not set here.
        if (PatchProxy.proxy(arrayOf(spannable, span, 0, end, 34), null, changeQuickRedirect, true, 110192).isSupported) return
        // Flags 34 is the same value as Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text inserted at
        // either edge of the span is covered by it.
        spannable.setSpan(span, 0, end, 34)
    }
}
