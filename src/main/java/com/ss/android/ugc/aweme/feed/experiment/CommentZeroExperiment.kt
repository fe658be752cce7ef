/*
 * Maps the zero_comment_display_text experiment group to one of two string resource ids.
 */
package com.ss.android.ugc.aweme.feed.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group
import com.ss.android.ugc.aweme.R

@ABKey("zero_comment_display_text")
object CommentZeroExperiment {
    @Group(isDefault = true)
    private const val COMMENT_AS_NOUN = 0

    @Group
    private const val COMMENT_AS_VERB = 1

    /**
     * The noun and verb resource ids that getZeroCommentStyle returns.
     */
    private val COMMENT_AS_NOUN_RES_ID = R.string.add_cp
    private val COMMENT_AS_VERB_RES_ID = R.string.add_cp_verb

    /**
     * Returns the verb resource only when the group equals 1, and 0 or any other value gives the
     * noun resource. With no try/catch here, lookup exceptions reach the caller.
     */
    @JvmStatic
    fun getZeroCommentStyle() =
            if (ABTestManager.getInstance().getIntValue(CommentZeroExperiment::class.java, true, "zero_comment_display_text", 31744, COMMENT_AS_NOUN) == COMMENT_AS_VERB)
                COMMENT_AS_VERB_RES_ID else COMMENT_AS_NOUN_RES_ID

}
