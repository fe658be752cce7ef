package com.ss.android.ugc.aweme.comment.services

/**
 * The comment list's entry point for other screens: it tells which video's comment list shows
 * (a video page keeps its long press to itself while it does).
 */
class CommentService private constructor() {
    private var showingAid: String? = null

    fun isCommentListShowing(aid: String?): Boolean = aid != null && aid == showingAid

    /** Called by the comment list as it shows (showing) and goes (not showing). */
    fun setCommentListShowing(aid: String?, showing: Boolean) {
        if (showing) {
            showingAid = aid
        } else if (showingAid == aid) {
            showingAid = null
        }
    }

    companion object {
        private val INSTANCE = CommentService()

        @JvmStatic
        fun getInstance(): CommentService = INSTANCE
    }
}
