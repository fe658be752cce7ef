/*
 * Exposes one on/off check for the group_follow_guide_strategy experiment key.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.b

/**
 * 是否开启群聊关注引导功能
 */
@ABKey(a = "group_follow_guide_strategy")
object GroupFollowGuideExperiment {

    @Group(a = true)
    const val DISABLE = 0

    @Group
    const val ENABLE = 1

    fun showGroupFollowGuideDialog(): Boolean {
        // Only a value equal to ENABLE (1) returns true. DISABLE and any other value return false.
        return (b.a().a(this::class.java, true, "group_follow_guide_strategy", 31744, DISABLE) == ENABLE)
    }
}
