/*
 * Reads the enable_bullet_screen_inputview experiment and reports whether the bottom input view is
 * shown.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey(value = "enable_bullet_screen_inputview")
object BarrageBottomInputExperiment {
    @Group
    const val BOTTOM_HIDE: Boolean = false
    @Group(isDefault = true)
    const val BOTTOM_SHOW: Boolean = true
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Because this method is static, PatchProxy gets a null target and true, and returns its own
     * result if it handles the call. Otherwise the last argument, true, equals the isDefault group
     * BOTTOM_SHOW, and the boolean that is read is returned unchanged.
     */
    @JvmStatic fun showBottomView(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), null, changeQuickRedirect, true, 95474)
        if (proxyResult.isSupported) return proxyResult.result as Boolean
        return if (ABTestManager.getInstance().getBooleanValue(BarrageBottomInputExperiment::class.java, true, "enable_bullet_screen_inputview", 31744, true)) true else false
    }
}
