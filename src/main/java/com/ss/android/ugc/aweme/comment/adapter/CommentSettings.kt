package com.ss.android.ugc.aweme.comment.adapter

import com.ss.android.ugc.aweme.comment.experiment.CommentFluencyOptSpanSetting

/**
 * The comment settings read once per process: useSubstring (the fluency span setting) makes the
 * label spans draw a plain substring of the text instead of a sub-sequence with its spans.
 */
class CommentSettings private constructor() {
    @JvmField
    val useSubstring: Boolean = CommentFluencyOptSpanSetting.isEnable()

    companion object {
        private val settings by lazy { CommentSettings() }

        @JvmStatic
        fun getInstance(): CommentSettings = settings
    }
}
