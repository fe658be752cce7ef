package com.ss.android.ugc.aweme.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * "comment_like_list": a video's likers open in the comment panel's like list (the caller's
 * callback) instead of the label's own dialog. Off by default.
 */
@ABKey("comment_like_list")
object CommentLikeListExp {
    @JvmStatic
    fun canShowLikeList(aweme: Aweme?): Boolean =
        aweme != null && ABTestManager.getInstance().getBooleanValue(CommentLikeListExp::class.java, true, "comment_like_list", 31744, false)
}
