/*
 * Turns the interactive_distinguishes_types group into separate switches for a guide, an avatar
 * corner icon and a tab, each also gated by the entrance mode that NoticeStructureSimplify
 * reports. Every method first returns a PatchProxy-supplied result when one is supported.
 * isExpOpen ignores the entrance mode and only checks that the group is not DISABLE, so any
 * non-zero value counts as open.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import kotlin.jvm.JvmStatic

/**
 * 互动消息区分类型实验
 */
@ABKey(value = "interactive_distinguishes_types")
object InteractiveMessageListExp {

    @Group(value = true)
    const val DISABLE = 0

    @Group
    const val PLAN_ONE = 1

    @Group
    const val PLAN_TWO = 2

    @Group
    const val PLAN_THREE = 3

    @Group
    const val PLAN_FOUR = 4

    @JvmStatic
    fun canShowGuide(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), null, changeQuickRedirect, true, 94423)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Because && short-circuits, the experiment is read only when is2Entrance() is true, and
        // only PLAN_ONE then shows the guide.
        if (NoticeStructureSimplify.is2Entrance() && ABTestManager.getInstance().getIntValue(InteractiveMessageListExp::class.java, true, "interactive_distinguishes_types", 31744, DISABLE) == PLAN_ONE) {
            return true
        }
        return false
    }


    /**
     * 头像角落Icon提示
     */
    @JvmStatic
    fun canShowIcon(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), null, changeQuickRedirect, true, 94424)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // PLAN_ONE enables the guide and PLAN_THREE the icon, so a single group value cannot
        // enable both.
        if (NoticeStructureSimplify.is2Entrance() && ABTestManager.getInstance().getIntValue(InteractiveMessageListExp::class.java, true, "interactive_distinguishes_types", 31744, DISABLE) == PLAN_THREE) {
            return true
        }
        return false
    }

    /**
     * 两入口时 PLAN_TWO / PLAN_THREE，三入口时 PLAN_FOUR 展示Tab
     */
    @JvmStatic
    fun canShowTab(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), null, changeQuickRedirect, true, 94425)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // PLAN_THREE under two entrances turns on both the tab and the icon. PLAN_FOUR counts only
        // through the is3Entrance() branch, and PLAN_TWO or PLAN_THREE only through is2Entrance().
        if (NoticeStructureSimplify.is2Entrance() && (ABTestManager.getInstance().getIntValue(InteractiveMessageListExp::class.java, true, "interactive_distinguishes_types", 31744, DISABLE) == PLAN_TWO || ABTestManager.getInstance().getIntValue(InteractiveMessageListExp::class.java, true, "interactive_distinguishes_types", 31744, DISABLE) == PLAN_THREE)) {
            return true
        } else if (NoticeStructureSimplify.is3Entrance() && ABTestManager.getInstance().getIntValue(InteractiveMessageListExp::class.java, true, "interactive_distinguishes_types", 31744, DISABLE) == PLAN_FOUR) {

            return true
        }
        return false
    }


    /**
     * @return is In interactive_distinguishes_types
     */
    @JvmStatic
    fun isExpOpen(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), null, changeQuickRedirect, true, 94422)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Example: group 2 with is2Entrance() false gives true here, even though canShowGuide,
        // canShowIcon and canShowTab all return false for it.
        return ABTestManager.getInstance().getIntValue(InteractiveMessageListExp::class.java, true, "interactive_distinguishes_types", 31744, DISABLE) != DISABLE
    }


    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
