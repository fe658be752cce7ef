/*
 * Reads the integer plan of the live_push_bubble_show_with_icon A/B experiment and reduces it to a
 * boolean that is true only for the COEXIST group. Both methods defer to PatchProxy before
 * computing their own result.
 */
package com.ss.android.ugc.aweme.live.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@ABKey("live_push_bubble_show_with_icon")
object LivePushBubbleShowWithIconExperiment {
    @Group(isDefault = true)
    const val DEFAULT = 0

    @Group
    const val COEXIST = 1

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Because this is a static call, PatchProxy receives a null receiver and the static flag true.
     * For example, plan 1 gives true, and plan 0 or any other returned value gives false.
     */
    @JvmStatic
    fun coexist(): Boolean {
        return PatchProxy.proxy(arrayOfNulls(0), null, changeQuickRedirect, true, 131344).let {
            if (it.isSupported) {
                it.result as Boolean
            } else {
                this.getPlan() == COEXIST
            }
        }
    }

    /**
     * DEFAULT (0) is passed as the default value, so coexist stays false unless the experiment
     * returns group 1.
     */
    private fun getPlan(): Int {
        val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 131345)
        return if (proxy.isSupported) {
            proxy.result as Int
        } else ABTestManager.getInstance().getIntValue(LivePushBubbleShowWithIconExperiment::class.java, true, "live_push_bubble_show_with_icon", 31744, DEFAULT)
    }
}
