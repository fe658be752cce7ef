/*
 * Reports whether the new fans style from the im_fans_vc_style experiment applies.
 * shouldUseNewFansVsStyle returns a PatchProxy-supplied result when one is supported, and
 * otherwise maps the ABTestManager group, where B gives true and A or unknown values give false.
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
 * 粉丝视觉实验
 */

@ABKey(value = "im_fans_vc_style")
object IMFansVsStyleExperiment {

    @JvmStatic
    fun shouldUseNewFansVsStyle(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), null, changeQuickRedirect, true, 94418)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The fallback here is B, so with no value set the new style is used; only an explicit A
        // or an unknown group turns it off.
        val group = ABTestManager.getInstance().getIntValue(IMFansVsStyleExperiment::class.java, true, "im_fans_vc_style", 31744, B)
        when (group) {
            A -> {
                return false
            }
            B -> {
                return true
            }
            else -> {
                return false
            }
        }
    }

    @Group
    const val A = 0

    @Group(value = true)
    const val B = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
