/*
 * Reads "enable_record_status_mode" as a Boolean through ABTestManager. Here the default group is
 * OPTIOIN_TRUE, not the false option.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("enable_record_status_mode")
object EnableRecordStatusMode {

    @JvmField
    @Group
    val OPTIOIN_FALSE = false

    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_TRUE = true

    /**
     * Each access calls ABTestManager again. The last argument is true, matching OPTIOIN_TRUE, the
     * group marked as default.
     */
    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(EnableRecordStatusMode::class.java, true, "enable_record_status_mode", 31744, true)
}
