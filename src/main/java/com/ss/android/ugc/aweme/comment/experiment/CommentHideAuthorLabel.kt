/*
 * Returns the comment_not_show_author_label boolean unchanged as hideAuthorLabel.
 * NOT_HIDE_AUTHOR_LABEL (false) is both the default group and the fallback value, so the author
 * label stays shown unless the test yields true.
 */
package com.ss.android.ugc.aweme.comment.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import kotlin.jvm.JvmStatic

@ABKey("comment_not_show_author_label")
object CommentHideAuthorLabel {

    @Group
    private const val HIDE_AUTHOR_LABEL = true

    @Group(true)
    private const val NOT_HIDE_AUTHOR_LABEL = false

    @JvmStatic
    fun hideAuthorLabel(): Boolean {
        return ABTestManager.getInstance().getBooleanValue(
                CommentHideAuthorLabel::class.java,
                true,
                "comment_not_show_author_label",
                31744,
                NOT_HIDE_AUTHOR_LABEL)
    }
}
