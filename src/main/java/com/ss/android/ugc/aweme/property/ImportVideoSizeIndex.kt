/*
 * Returns the integer experiment value stored under upload_video_size_index, a key that differs
 * from the object name, and falls back to 0.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("upload_video_size_index")
object ImportVideoSizeIndex {
    @Group(true)
    const val DEFAULT = 0

    @JvmStatic
    fun getValue(): Int {
        var PatchRedrect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, PatchRedrect, true, 161469)
        if (result.isSupported) {
            return result.result as Int
        }
        // This key string matches the @ABKey annotation above. DEFAULT is returned when the
        // experiment assigns nothing.
        return ABTestManager.getInstance().getIntValue(ImportVideoSizeIndex::class.java, true, "upload_video_size_index", 31744,
                DEFAULT)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
