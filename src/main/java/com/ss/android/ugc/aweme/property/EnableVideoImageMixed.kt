/*
 * Reads the enable_video_image_mixed boolean experiment through ABTestManager and returns false
 * when no value is assigned.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("enable_video_image_mixed")
object EnableVideoImageMixed {
    @Group(true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true

    @JvmStatic
    fun getValue(): Boolean {
        var PatchRedrect = changeQuickRedirect
        // A Robust patch set in changeQuickRedirect can replace the result here. The patch result
        // must be a Boolean, or the cast below throws.
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, PatchRedrect, true, 161453)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return ABTestManager.getInstance().getBooleanValue(EnableVideoImageMixed::class.java, true, "enable_video_image_mixed", 31744,
                false)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
