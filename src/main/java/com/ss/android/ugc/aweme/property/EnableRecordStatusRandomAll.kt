/*
 * Reads the Boolean setting "enable_record_status_random_all" from ABTestManager. OPTIOIN_TRUE
 * carries the default mark and OPTIOIN_FALSE is the alternative.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("enable_record_status_random_all")
object EnableRecordStatusRandomAll {

    @JvmField
    @Group
    val OPTIOIN_FALSE = false

    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_TRUE = true

    /**
     * This is queried anew on each read. The trailing true mirrors the default OPTIOIN_TRUE group
     * rather than false.
     */
    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(EnableRecordStatusRandomAll::class.java, true, "enable_record_status_random_all", 31744, true)
}
