package com.bytedance.android.ec.core.utils

import android.text.SpannableString
import android.text.Spanned

internal object SpanHelper {
    // Always spans the first character; the position and flag arguments are ignored.
    fun setSpan(string: SpannableString, span: Any, start: Int, end: Int, flags: Int) {
        // The span always covers only the first character, whatever start, end and flags are
        // passed.
        string.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
