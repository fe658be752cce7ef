/*
 * Maps the guide_analyse_video_bubble experiment group to a yes/no answer on whether the guide is
 * shown. hasGuide first lets PatchProxy supply a result, and otherwise reads the group from
 * ABTestManager, where only WITH_GUIDE yields true.
 */
package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

@ABKey("guide_analyse_video_bubble")
object GuideVideoAnalyseBubbleExperiment {

    fun hasGuide(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 94412)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // The fallback 0 equals WITHOUT_GUIDE, so an unset value gives false, and so does an
        // unknown group such as 2.
        val group = ABTestManager.getInstance().getIntValue(GuideVideoAnalyseBubbleExperiment::class.java, true, "guide_analyse_video_bubble", 31744, 0)
        return when (group) {
            WITH_GUIDE -> {
                return true
            }
            WITHOUT_GUIDE -> {
                return false
            }
            else -> {
                return false
            }
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    @Group(true)
    const val WITHOUT_GUIDE = 0

    @Group
    const val WITH_GUIDE = 1
}
