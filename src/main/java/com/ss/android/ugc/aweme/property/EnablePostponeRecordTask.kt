/*
 * Reads the Boolean setting "enable_postpone_record_task" from ABTestManager. OPTIOIN_FALSE is the
 * default group and OPTIOIN_TRUE is the alternative.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("enable_postpone_record_task")
object EnablePostponeRecordTask {

    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false

    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    /**
     * This is evaluated anew on every access. It passes false, the same value as the default
     * OPTIOIN_FALSE group.
     */
    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(EnablePostponeRecordTask::class.java, true, "enable_postpone_record_task", 31744, false)
}
