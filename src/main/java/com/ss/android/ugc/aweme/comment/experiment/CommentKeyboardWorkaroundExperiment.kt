/*
 * Reports whether the comment keyboard workaround is on by returning the A/B test's boolean
 * unchanged. DISABLED (false) is marked as the default group and is passed as the fallback, so the
 * workaround stays off unless the test yields true.
 */
package com.ss.android.ugc.aweme.comment.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey(value = "comment_keyboard_workaround")
object CommentKeyboardWorkaroundExperiment {
    @Group(true)
    private const val DISABLED = false
    @Group
    private const val ENABLED = true

    @JvmStatic
    fun isEnabled(): Boolean {
        return ABTestManager.getInstance().getBooleanValue(
            CommentKeyboardWorkaroundExperiment::class.java,
            true,
            "comment_keyboard_workaround", 31744, DISABLED);
    }
}
