/*
 * Reports whether the feed video mask is on by reading the integer experiment value under key
 * "feed_video_mask" and counting only 1 as on; a hot-patch hook is consulted first and can return
 * its own answer.
 */
package com.ss.android.ugc.aweme.feed.adapter

import com.bytedance.ies.abmock.ABTestManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

object FeedVideoMaskManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic fun isVideoMaskEnabled(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 99221)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return ABTestManager.getInstance().getIntValue(
            FeedVideoMaskAB::class.java, true,
            "feed_video_mask", 31744, 0
        ) == 1
    }
}
