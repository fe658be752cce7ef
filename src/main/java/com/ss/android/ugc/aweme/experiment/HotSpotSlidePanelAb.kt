/*
 * Decides whether the hot spot right-slide panel is used, based on the
 * enable_hot_spot_right_slider group. Both overloads first let PatchProxy supply a result, and the
 * no-argument one then delegates with "trending_page". Only that event type reads the experiment,
 * and YES and YES_WITHOUT_GUIDE both turn the panel on.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * 热点引导右滑浮窗实验，只对 trending_page 生效
 */
@ABKey("enable_hot_spot_right_slider")
object HotSpotSlidePanelAb {

    @Group(value = true)
    const val NO = 0

    @Group
    const val YES = 1

    @Group
    const val YES_WITHOUT_GUIDE = 2

    fun useSlidePanel(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 94416)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return useSlidePanel("trending_page")
    }

    fun useSlidePanel(eventType: String = "trending_page"): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(eventType), this, changeQuickRedirect, false, 94417)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Any other event type returns false without consulting ABTestManager.
        if (eventType == "trending_page") {
            // The fallback 0 is NO, so an unset value or an unknown one such as 3 falls through to
            // the final false.
            val experimentValue = ABTestManager.getInstance().getIntValue(HotSpotSlidePanelAb::class.java, true, "enable_hot_spot_right_slider", 31744, 0)
            when (experimentValue) {
                YES -> return true
                YES_WITHOUT_GUIDE -> return true
            }
        }
        return false
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
