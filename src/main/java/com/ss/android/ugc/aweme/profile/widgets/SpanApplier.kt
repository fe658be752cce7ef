/*
 * A static helper that attaches one span object to a SpannableString.
 */
package com.ss.android.ugc.aweme.profile.widgets

import android.text.SpannableString
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object SpanApplier {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    // 起点固定为 0，标志固定为 18（SPAN_INCLUSIVE_INCLUSIVE），start 与 flag 参数不参与
    @JvmStatic
    internal fun applySpan(string: SpannableString, obj: Any, start: Int, end: Int, flag: Int) {
        // The proxy gets the fixed 0 and 18 rather than the passed start and flag, and runs with
        // no receiver because the method is static.
        if (PatchProxy.proxy(arrayOf(string, obj, 0, (end), 18), null, patchRedirect, true, 161059).isSupported) {
            return
        }
        // Example: end 5 covers characters 0 through 4.
        string.setSpan(obj, 0, end, 18)
    }
}
