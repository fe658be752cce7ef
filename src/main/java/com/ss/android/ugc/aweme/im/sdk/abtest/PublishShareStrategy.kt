/*
 * Gives the group (0 to 4) of the post-publish IM sharing experiment. The group is fetched once
 * and cached, but getValue returns ONLINE for logged-out users whatever the cached group is.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder

/**
 * Description: 发布后，分享到IM
 */
@ABKey("im_publish_share_strategy")
object PublishShareStrategy {

    @Group(value = true)
    const val ONLINE = 0

    @Group
    const val EXP_1 = 1

    @Group
    const val EXP_2 = 2

    @Group
    const val EXP_3 = 3

    @Group
    const val EXP_4 = 4

    /**
     * The value is lazy, so the group fetched on first use is reused on every later call, even if
     * a different user logs in.
     */
    private val _value: Int by lazy {
        ABTestManager.getInstance().getIntValue(PublishShareStrategy::class.java,
            true, "im_publish_share_strategy", 31744, ONLINE)
    }

    fun getValue(): Int =
        if (CurrentUserHolder.isLogin()) {
            _value
        } else {
            ONLINE
        }

}
