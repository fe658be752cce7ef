/*
 * Tells whether session list cell icons should be drawn at 50% alpha, based on this experiment's
 * int value.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 会话列表页 icon alpha 实验
 */
@ABKey("im_session_cell_icon_alpha")
object ConversationCellIconAlphaExperiment {

    /**
     * 不设置透明度
     */
    @JvmField
    @Group(true)
    val NONE = 0

    /**
     * icon 展示 50% 透明度
     */
    @JvmField
    @Group
    val SHOW_ALPHA_50 = 1

    /**
     * Re-read on each access. The fallback 0 matches NONE, so alpha applies only when the value is
     * exactly 1.
     */
    val isShowAlpha50: Boolean
        get() =
            (ABTestManager.getInstance().getIntValue(javaClass, true, "im_session_cell_icon_alpha", 31744, 0)) ==
                    SHOW_ALPHA_50

}
