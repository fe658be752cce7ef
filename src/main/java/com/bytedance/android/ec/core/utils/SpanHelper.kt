/*
 * Forwards to SpannableString.setSpan with the given span, range and flags unchanged.
 */
package com.bytedance.android.ec.core.utils

import android.text.SpannableString

internal object SpanHelper {
    fun setSpan(string: SpannableString, span: Any, start: Int, end: Int, flags: Int) {
        string.setSpan(span, start, end, flags)
    }
}
