/*
 * Maps the integer bullet_screen_right_action_strategy experiment onto a yes or no answer for
 * showing the right-side view.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * AB TEST
 */
@ABKey(value = "bullet_screen_right_action_strategy")
object BarrageRightViewStartegyExperiment {
    @Group
    const val RIGHT_VIEW_GONE: Int = 1

    @Group(isDefault = true)
    const val RIGHT_VIEW_VISIBLY: Int = 0
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Only 0 returns true; 0 is also the value passed last and the isDefault group. The value 1
     * (RIGHT_VIEW_GONE), or any other integer, returns false. When PatchProxy handles the call,
     * its result is returned instead.
     */
    @JvmStatic fun showRightView(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, true, 95476)
        if (proxyResult.isSupported) return proxyResult.result as Boolean
        return if (ABTestManager.getInstance().getIntValue(BarrageRightViewStartegyExperiment::class.java, true, "bullet_screen_right_action_strategy", 31744, 0) == 0) true else false
    }
}
