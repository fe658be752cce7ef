/*
 * Decides whether the success toast after collecting a sticker uses the new style, based on this
 * experiment's value.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 收藏表情包成功 toast 新样式实验
 */
@ABKey("im_collect_complete_toast_style_strategy")
object CollectCompleteToastExperiment {

    /**
     * 线上
     */
    @JvmField
    @Group(true)
    val ONLINE = 0

    /**
     * 新样式 Toast
     */
    @JvmField
    @Group
    val NEW_TOAST_STYLE = 1

    /**
     * Queried on every call. The fallback 0 equals ONLINE, so the new style appears only for a
     * value of exactly 1.
     */
    fun isNewStyle() =
        (ABTestManager.getInstance()
            .getIntValue(
                javaClass, true,
                "im_collect_complete_toast_style_strategy", 31744, 0
            )) == NEW_TOAST_STYLE

}
