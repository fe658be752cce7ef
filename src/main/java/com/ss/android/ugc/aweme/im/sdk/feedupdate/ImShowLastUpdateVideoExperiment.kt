package com.ss.android.ugc.aweme.im.sdk.feedupdate

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * Whether a chat's row shows its contact's latest video in place of the last message: 0 no, 1 yes,
 * 2 yes with a notice tag. The interval text's style follows [Value.intervalType].
 */
@ABKey("im_show_last_update_video")
object ImShowLastUpdateVideoExperiment {
    @Group(isDefault = true)
    const val DISABLED = 0
    const val SHOW = 1
    const val SHOW_WITH_TAG = 2

    class Value(@JvmField val intervalType: Int)

    @JvmStatic
    val EXP_VALUE: Value
        get() = Value(0)

    private val group: Int
        get() = ABTestManager.getInstance().getIntValue(ImShowLastUpdateVideoExperiment::class.java, true, "im_show_last_update_video", 31744, DISABLED)

    fun showActiveVideoInfo(): Boolean = group != DISABLED

    fun hasNoticeTag(): Boolean = group == SHOW_WITH_TAG
}
