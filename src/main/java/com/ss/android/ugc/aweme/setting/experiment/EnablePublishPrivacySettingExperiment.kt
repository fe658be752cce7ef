/*
 * Declares the A/B key enable_publish_privacy_setting and its three integer groups.
 */
package com.ss.android.ugc.aweme.setting.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 视频设置-增加合拍设置位置
 */
@ABKey("enable_publish_privacy_setting")
object EnablePublishPrivacySettingExperiment {
    /**
     * DISABLE, with value 0, is the only group marked value = true.
     */
    @Group(value = true)
    const val DISABLE = 0

    @Group
    const val DUET_COMMENT_SETTING_IN_SECOND_PAGE = 1

    @Group
    const val ADD_DOWNLOAD_SETTING_IN_SECOND_PAGE = 2
}
