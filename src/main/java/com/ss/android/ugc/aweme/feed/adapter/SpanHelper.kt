/*
 * Attaches a span to a SpannableString from start up to end, after the same patch proxy check used
 * across this package.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.text.SpannableString
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SpanHelper {
    @JvmField
    var changeRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun applySpan(string: SpannableString, span: Any, start: Int, end: Int, flags: Int) {
        if (!PatchProxy.proxy(arrayOf<Any>(string, span, Integer.valueOf(start), Integer.valueOf(end), Integer.valueOf(17)), null, changeRedirect, true, 99455).isSupported) {
            // setSpan throws when start or end lies outside the string.
            string.setSpan(span, start, end, 17)
        }
    }
}
