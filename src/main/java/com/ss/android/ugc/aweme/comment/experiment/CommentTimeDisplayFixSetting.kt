/*
 * Treats the integer time-display setting as enabled only when it equals ENABLE, and any other
 * number disables it. ENABLE is also the default passed in, so the fix reads as enabled unless the
 * setting supplies another number.
 */
package com.ss.android.ugc.aweme.comment.experiment

import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.settings.SettingsKey
import kotlin.jvm.JvmStatic

/**
 * key:aweme_comment_time_display_fix_setting
 */
@SettingsKey
object CommentTimeDisplayFixSetting{

    @Group(true)
    private const val ENABLE = 1

    @JvmStatic
    fun isEnable():Boolean{
        return SettingsManager.getInstance().getIntValue(CommentTimeDisplayFixSetting::class.java, "aweme_comment_time_display_fix_setting", ENABLE) == ENABLE
    }

}
