/*
 * Experiment switch that decides, per ad type, whether an ad web view may auto-play. get reads the
 * experiment's integer from ABTestManager and falls back to DISABLE on any failure. isEnableForAd
 * tests the given type's bits against that integer.
 */
package com.ss.android.ugc.aweme.crossplatform.abtest

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("enable_ad_webview_auto_play")
object AdWebViewAutoPlayAb {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * The default group; its value 0 turns auto-play off for every ad type.
     */
    @Group(defaultGroup = true)
    val DISABLE = 0

    // Bit mask of TYPE_AD_FEED and TYPE_AD_SPLASH.
    @Group
    val FEED_AND_SPLASH = 17
    const val TYPE_AD_FEED = 1
    const val TYPE_AD_SPLASH = 16

    @JvmStatic
    fun isEnableForAd(adTypeValue: Int): Boolean {
        val redirect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOf<Any>(adTypeValue), null, redirect, true, 80055)
        return if (result.isSupported) {
            result.result as Boolean
        } else return if (adTypeValue and get() > 0) {
            true
        } else {
            false
        }
    }

    @JvmStatic
    fun get(): Int {
        val redirect = changeQuickRedirect
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), null, redirect, true, 80054)
        if (result.isSupported) {
            return result.result as Int
        }
        // Any Throwable from the lookup yields DISABLE, which turns auto-play off for every type.
        return try {
            ABTestManager.getInstance().getIntValue(
                AdWebViewAutoPlayAb::class.java,
                true,
                "enable_ad_webview_auto_play",
                31744,
                DISABLE
            )
        } catch (exception: Throwable) {
            DISABLE
        }
    }
}
