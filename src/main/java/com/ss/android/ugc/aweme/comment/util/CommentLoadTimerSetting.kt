/*
 * Reports whether the comment load timer setting is on; isOpen returns true only when the lookup
 * for its key yields ENABLE.
 */
package com.ss.android.ugc.aweme.comment.util

import com.bytedance.ies.abmock.annotations.Group
import com.bytedance.ies.abmock.l
import com.bytedance.ies.abmock.settings.SettingsKey

import kotlin.jvm.JvmStatic

@SettingsKey
object CommentLoadTimerSetting {

    @Group(a = true)
    private const val ENABLE = 1

    @JvmStatic
    fun isOpen(): Boolean {
        // Any returned value other than 1 makes isOpen return false.
        if (l.a().a(CommentLoadTimerSetting::class.java, "comment_load_timer_setting", ENABLE) ==
            ENABLE) {
            return true
        }
        return false
    }

}
