/*
 * Applies a span to a SpannableString through one static call. The call first offers all five
 * arguments to the PatchProxy hook and skips setSpan when the hook reports that it handled the
 * call.
 */
package com.ss.android.ugc.aweme.friends.adapter

import android.text.SpannableString
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object AtViewHolderSpanSetter {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun setSpanSafely(spannableString: SpannableString, span: Any?, start: Int, end: Int, flag: Int) {
        if (PatchProxy.proxy(arrayOf(
                spannableString,
                span,
                start,
                end,
                flag), null, changeQuickRedirect, true, 111737)
                .isSupported) {
            return
        }
        spannableString.setSpan(span, start, end, flag)
    }
}
