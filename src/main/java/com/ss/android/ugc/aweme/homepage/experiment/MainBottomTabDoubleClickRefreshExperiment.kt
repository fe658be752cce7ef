/*
 * Reads the integer group of the "bottom_tab_click_refresh_strategy" experiment and reports
 * whether the bottom tab refreshes on double click. A patch hook may answer first.
 */
package com.ss.android.ugc.aweme.homepage.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("bottom_tab_click_refresh_strategy")
object MainBottomTabDoubleClickRefreshExperiment {
    /**
     * Marked as the default group, and also passed below as the fallback value.
     */
    @Group(true)
    const val SINGLE_CLICK = 0

    @Group
    const val DOUBLE_CLICK = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun isDoubleClickRefresh(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(), null, changeQuickRedirect, true, 114758)
        if (result.isSupported) {
            return (result.result as Boolean)
        }
        // Only a value equal to DOUBLE_CLICK (1) gives true. The fallback 0 and any other number
        // give false.
        return ABTestManager.getInstance().getIntValue(MainBottomTabDoubleClickRefreshExperiment::class.java, true,
            "bottom_tab_click_refresh_strategy", 31744, SINGLE_CLICK) == DOUBLE_CLICK
    }
}
