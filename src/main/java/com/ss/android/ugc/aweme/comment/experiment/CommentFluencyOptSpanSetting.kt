/*
 * Treats the integer setting as enabled only when it equals ENABLE, and any other number disables
 * it. ENABLE is also passed as the default, so the feature reads as enabled unless the setting
 * supplies another number.
 */
package com.ss.android.ugc.aweme.comment.experiment

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import kotlin.jvm.JvmStatic

/**
 * key:aweme_comment_fluency_opt_span_setting
 */
@SettingsKey
object CommentFluencyOptSpanSetting{

    @Group(true)
    private const val ENABLE = 1

    @JvmStatic
    fun isEnable():Boolean{
        return SettingsManager.getInstance().getIntValue(CommentFluencyOptSpanSetting::class.java, "aweme_comment_fluency_opt_span_setting", ENABLE) == ENABLE
    }

}
