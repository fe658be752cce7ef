package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Browse Record: the action button at the end of a viewer's row. Off by default. */
@ABKey(value = "post_list_viewed_record_right_action_switch")
object BrowseRecordRightActionSwitch {
    @Group(isDefault = true)
    private const val DISABLE: Boolean = false

    @Group
    private const val ENABLED: Boolean = true

    @JvmStatic
    fun isEnabled(): Boolean =
        ABTestManager.getInstance().getBooleanValue(BrowseRecordRightActionSwitch::class.java, true, "post_list_viewed_record_right_action_switch", 31744, false)
}
