/*
 * Reads the Boolean setting "enable_publish_thread_opt" from ABTestManager. OPTIOIN_FALSE is the
 * default group and OPTIOIN_TRUE is the alternative.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("enable_publish_thread_opt")
object EnablePublishThreadOpt {

    @JvmField
    @Group(isDefault = true)
    val OPTIOIN_FALSE = false

    @JvmField
    @Group
    val OPTIOIN_TRUE = true

    /**
     * Every access triggers a new ABTestManager lookup. The last argument, false, matches
     * OPTIOIN_FALSE, the default group.
     */
    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(EnablePublishThreadOpt::class.java, true, "enable_publish_thread_opt", 31744, false)
}
