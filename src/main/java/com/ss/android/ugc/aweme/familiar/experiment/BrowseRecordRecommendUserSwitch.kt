package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * Browse Record: whether the viewer list also recommends users to follow. Off by default.
 */
@ABKey(value = "post_list_viewed_record_recommend_user_switch")
object BrowseRecordRecommendUserSwitch {
    @Group(isDefault = true)
    private const val DISABLE: Boolean = false

    @Group
    private const val ENABLED: Boolean = true

    @JvmStatic
    val isEnabled: Boolean
        get() = ABTestManager.getInstance().getBooleanValue(BrowseRecordRecommendUserSwitch::class.java, true,
            "post_list_viewed_record_recommend_user_switch", 31744, false)
}
