/*
 * Reads a long A/B value, "forward_bubble_show_time", on every access to time.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.ABTestManager

import kotlin.jvm.JvmStatic

@ABKey("forward_bubble_show_time")
object ForwardBubbleShowTime {
    /**
     * TIME is a plain val, not const. It is the isDefault group's value, passed as getLongValue's
     * last argument. No unit is stated here.
     */
    @Group(isDefault = true)
    val TIME = 5L

    @JvmStatic
    val time: Long
        get() = ABTestManager.getInstance().getLongValue(ForwardBubbleShowTime::class.java, true, "forward_bubble_show_time",31744, TIME)
}
