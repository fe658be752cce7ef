/*
 * Reads the integer comment_color_new_abtest value and reports black mode only when it equals
 * BLACK. WHITE is marked as the default group and is passed as the fallback value.
 */
package com.ss.android.ugc.aweme.comment.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("comment_color_new_abtest")
object CommentColorExperiment {

    @Group(true)
    val WHITE = 0

    @Group
    val BLACK = 1

    @JvmStatic
    fun isBlackMode(): Boolean {
        return ABTestManager.getInstance().getIntValue(
                CommentColorExperiment::class.java, true, "comment_color_new_abtest", 31744, WHITE
        ) == BLACK
    }
}
