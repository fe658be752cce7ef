/*
 * Reads "enable_publish_detail_alog" as a Boolean via ABTestManager. FALSE is marked as the
 * default group and TRUE is the other.
 */
package com.ss.android.ugc.aweme.property

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

import kotlin.jvm.JvmStatic

@ABKey("enable_publish_detail_alog")
object EnablePublishDetailALog {
    @JvmField
    @Group(isDefault = true)
    val FALSE = false
    @JvmField
    @Group
    val TRUE = true

    /**
     * This is computed on each access with no stored result. The final false equals the default
     * FALSE group's value.
     */
    @JvmStatic
    val value: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(EnablePublishDetailALog::class.java, true, "enable_publish_detail_alog", 31744, false)
}
