/*
 * Reads the boolean experiment flag video_sticker_pass_through_live, with OPTIOIN_FALSE as the
 * default group and OPTIOIN_TRUE as the alternative. getValue returns a patched result when the
 * Robust proxy reports one, and otherwise asks ABTestManager with false as the fallback.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey("video_sticker_pass_through_live")
object VideoStickerPassThroughLive {
    @Group(isDefault = true)
    const val OPTIOIN_FALSE = false

    @Group
    const val OPTIOIN_TRUE = true

    @JvmStatic
    fun getValue(): Boolean {
        val redirect = changeQuickRedirect
        // Robust hot-patch dispatch
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(),
            null,
            redirect,
            true,
            161714
        )
        if (result.isSupported) {
            // The cast assumes the patch returned a Boolean.
            return result.result as Boolean
        }
        // This false fallback matches OPTIOIN_FALSE, the group marked isDefault.
        return ABTestManager.getInstance().getBooleanValue(
            VideoStickerPassThroughLive::class.java,
            true,
            "video_sticker_pass_through_live",
            31744,
            false
        )
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
