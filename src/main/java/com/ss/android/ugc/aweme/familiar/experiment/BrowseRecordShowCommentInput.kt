/*
 * Turns the comment-input experiment into a boolean: isEnabled queries ABTestManager with the
 * @ABKey string each time, while @Group tags the two possible values.
 */
package com.ss.android.ugc.aweme.familiar.experiment

import com.bytedance.ies.abmock.ABTestManager
import com.bytedance.ies.abmock.annotations.ABKey
import com.bytedance.ies.abmock.annotations.Group

/** Browse Record: the comment input under the browse records. Off by default. */
@ABKey(value = "post_list_viewed_record_show_comment_input")
object BrowseRecordShowCommentInput {
    @Group(isDefault = true)
    private const val DISABLE: Boolean = false

    @Group
    private const val ENABLED: Boolean = true

    /**
     * False, the default group's value, goes in as the last argument.
     */
    @JvmStatic
    fun isEnabled(): Boolean =
        ABTestManager.getInstance().getBooleanValue(BrowseRecordShowCommentInput::class.java, true, "post_list_viewed_record_show_comment_input", 31744, false)
}
