/*
 * Decides from an integer A/B value whether the fast emoji comment feature is shown. Only PLAN_1
 * turns it on. DEFAULT (0) is the default group and the fallback, and it keeps the feature off, as
 * does any other number.
 */
package com.ss.android.ugc.aweme.comment.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey(value = "comment_fast_emoji_comment_opt")
object FastCommentExperiment {

    @Group(true)
    const val DEFAULT = 0

    @Group
    const val PLAN_1 = 1

    @JvmStatic
    fun showFastComment(): Boolean {
        return ABTestManager.getInstance().getIntValue(
                FastCommentExperiment::class.java, true, "comment_fast_emoji_comment_opt", 31744, DEFAULT
        ) == PLAN_1
    }

}
