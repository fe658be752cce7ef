/*
 * Reads a Boolean from ABTestManager under the key "shoot_tutorial_switch", which differs from the
 * object's name. OPTIOIN_FALSE is the default group.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("shoot_tutorial_switch")
object EnableRecordTutorial {
    /**
     * 录制教程AB测试
     */
    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false

    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(EnableRecordTutorial::class.java, true, "shoot_tutorial_switch", 31744, false)
}
