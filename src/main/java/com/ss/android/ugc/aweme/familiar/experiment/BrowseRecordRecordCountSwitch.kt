/*
 * Reads its key from ABTestManager on every isEnabled call; nothing is cached here, so each call
 * sees the current assignment.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Browse Record: the count of viewers. Off by default. */
@ABKey(value = "post_list_viewed_record_count_switch")
object BrowseRecordRecordCountSwitch {
    /**
     * Marks false as the default group, the same value isEnabled passes as its last argument.
     */
    @Group(isDefault = true)
    private const val DISABLE: Boolean = false

    @Group
    private const val ENABLED: Boolean = true

    @JvmStatic
    fun isEnabled(): Boolean =
        ABTestManager.getInstance().getBooleanValue(BrowseRecordRecordCountSwitch::class.java, true, "post_list_viewed_record_count_switch", 31744, false)
}
