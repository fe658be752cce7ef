/*
 * Reads the integer experiment value video_size_index from ABTestManager, with 0 as the fallback,
 * which matches the default group DEFAULT. A Robust patch can return its own value first.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey("video_size_index")
object VideoSizeIndex {
    @Group(isDefault = true)
    const val DEFAULT = 0

    @JvmStatic
    fun getValue(): Int {
        val redirect = changeQuickRedirect
        // Robust hot-patch dispatch
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            null,
            redirect,
            true,
            161713
        )
        if (result.isSupported) {
            // The cast assumes the patch returned an Int.
            return result.result as Int
        }
        // The literal 0 here duplicates DEFAULT, so keep the two in step.
        return ABTestManager.getInstance().getIntValue(
            VideoSizeIndex::class.java, true, "video_size_index", 31744, 0
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
