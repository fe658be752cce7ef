package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 开启系统通知权限引导气泡 实验
 */
@ABKey("show_notification_guide_dialog")
object NotificationGuideExperiment {
    /**
     * 关，显示原开权引导
     */
    @Group(isDefault = true)
    val DEFAULT: Boolean = false

    /**
     * 开，弹出新开权引导
     */
    @Group
    val OPEN: Boolean = true
}
