/*
 * Reads two feed adaption values, an experiment switch and a safe-area buffer from settings, each
 * letting a patch answer first.
 */
package com.ss.android.ugc.aweme.feed.helper

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.SettingsManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object FeedAdaptionFlags {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun isFeedAdaptionThreeOpen(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, true, 101185)
        // Without a patch result, asks the AB manager for is_open_feed_adaption_three; the
        // trailing false matches the DISABLE default group.
        return if (result.isSupported) {
            result.result as Boolean
        } else ABTestManager.getInstance().getBooleanValue(FeedAdaptionThreeAB::class.java, true, "is_open_feed_adaption_three", 31744, false)
    }

    @JvmStatic
    fun getFullScreenCutBuffer(): Double {
        val result = PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, true, 101186)
        // The fallback 0.0 matches VALUE in FeedAdaptionThreeSafeAreaValue.
        return if (result.isSupported) {
            result.result as Double
        } else SettingsManager.getInstance().getDoubleValue(FeedAdaptionThreeSafeAreaValue::class.java, "full_screen_cut_buffer", 0.0)
    }
}
