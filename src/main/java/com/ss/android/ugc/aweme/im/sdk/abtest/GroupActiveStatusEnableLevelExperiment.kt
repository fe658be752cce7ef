/*
 * Turns the im_group_active_strategy value into two flags. showOnline is true for any value other
 * than DISABLED. showDot is true only for GROUP1, and only when showOnline holds. Kotlin lazy
 * computes each flag once and then reuses it.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.b

/**
 * 群活跃在线实验
 */
@ABKey(a = "im_group_active_strategy")
object GroupActiveStatusEnableLevelExperiment {

    /**
     * 关闭
     */
    @Group(a = true)
    const val DISABLED = 0

    /**
     * 实验组1: 展示在线小黄点
     */
    @Group
    const val GROUP1 = 1

    /**
     * 实验组2
     */
    @Group
    const val GROUP2 = 2

    /**
     * 是否展示群成员在线
     */
    val showOnline: Boolean by lazy {
        b.a().a(GroupActiveStatusEnableLevelExperiment::class.java, true, "im_group_active_strategy", 31744, DISABLED).let { it != DISABLED }
    }

    /**
     * 是否展示小黄点
     */
    val showDot: Boolean by lazy {
        // Reading showDot first also forces showOnline's lazy call, so b.a().a runs twice on first
        // use. For example, a value of 2 gives showOnline true but showDot false.
        if(!showOnline) {
            false
        } else {
            b.a().a(GroupActiveStatusEnableLevelExperiment::class.java, true, "im_group_active_strategy", 31744, DISABLED) == GROUP1
        }
    }
}
