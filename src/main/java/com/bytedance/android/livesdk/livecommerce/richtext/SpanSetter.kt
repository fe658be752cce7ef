/*
 * Attaches one span to a SpannableString; renderPictures uses it to place each image span over its
 * single space.
 */
package com.bytedance.android.livesdk.livecommerce.richtext

import android.text.SpannableString
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SpanSetter {
    @JvmStatic
    fun setSpan(
        string: SpannableString, span: Any, start: Int, end: Int, flags: Int
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    string,
                    span,
                    Integer.valueOf(0),
                    Integer.valueOf(1),
                    Integer.valueOf(17)
                ), null, changeQuickRedirect, true, 33312
            ).isSupported
        ) {
            return
        }

        // The span always covers characters 0 to 1 with flag value 17, whatever start, end and
        // flags are passed.
        string.setSpan(span, 0, 1, 17)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null;
}
