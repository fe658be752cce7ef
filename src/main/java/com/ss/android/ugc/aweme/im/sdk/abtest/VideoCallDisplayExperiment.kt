/*
 * Decides whether video calls are shown, using one integer experiment value, unless PatchProxy
 * supplies the answer first.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.b
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 视频通话的展示
 */
@ABKey(a = "im_session_list_show_video_call")
object VideoCallDisplayExperiment {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @Group(a = true)
    const val NONE = 0

    @Group
    const val SHOW_VIDEO_CALL = 1

    fun isShowVideoCall(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 116582)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // NONE (0) is passed as the last argument; only SHOW_VIDEO_CALL (1) maps to true, so 0 and
        // any unrecognised value such as 2 return false.
        val value = b.a().a(VideoCallDisplayExperiment::class.java, true, "im_session_list_show_video_call", 31744, NONE)
        return when (value) {
            SHOW_VIDEO_CALL -> true
            else -> false
        }
    }
}
