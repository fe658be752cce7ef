/*
 * Tells whether the session list shows the audio call entry by comparing the experiment's int
 * value with SHOW_AUDIO_CALL.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/**
 * 会话列表页展示音频通话入口实验
 */
@ABKey("im_session_list_show_audio_call")
object AudioCallDisplayExperiment {

    /**
     * 不展示音频通话入口
     */
    @Group(true)
    const val NONE = 0

    /**
     * 展示音频通话入口
     */
    @Group
    const val SHOW_AUDIO_CALL = 1

    /**
     * Read again from ABTestManager on every access. The fallback 0 equals NONE, so only a value
     * of exactly 1 shows the entry.
     */
    val isShowAudioCall: Boolean
        get() =
            (ABTestManager.getInstance().getIntValue(javaClass, true, "im_session_list_show_audio_call", 31744, 0)) ==
                    SHOW_AUDIO_CALL

}
