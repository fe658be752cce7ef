package com.ss.android.ugc.aweme.comment.services

import androidx.fragment.app.FragmentActivity
import com.ss.android.ugc.aweme.comment.ui.CommentListFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.lang.ref.WeakReference

/**
 * The comment list's entry point for other screens: it opens a video's comment list and tells
 * which video's list shows (a video page keeps its long press to itself while it does).
 */
class CommentService private constructor() {
    private var showingAid: String? = null
    private val countListeners = HashMap<String, WeakReference<(Long) -> Unit>>()

    fun isCommentListShowing(aid: String?): Boolean = aid != null && aid == showingAid

    /**
     * Shows the comment list of [aweme] over [activity]; [eventType] names the page for its logs and
     * [onCommentCountChanged] hears the video's new count.
     */
    fun showCommentList(activity: FragmentActivity, aweme: Aweme, eventType: String?, onCommentCountChanged: ((Long) -> Unit)?) {
        CommentListFragment.newInstance(aweme, eventType).also { it.onCommentCountChanged = onCommentCountChanged }
            .show(activity.supportFragmentManager, CommentListFragment.TAG)
    }

    /**
     * Set by video [aid]'s comment button as it binds: a comment list rebuilt with its page (the screen turned) has
     * no onCommentCountChanged and tells the video's new count here. Held weakly: the button keeps it, and a button
     * gone with its screen is not kept.
     */
    fun setCommentCountListener(aid: String, listener: (Long) -> Unit) {
        countListeners[aid] = WeakReference(listener)
    }

    fun getCommentCountListener(aid: String): ((Long) -> Unit)? = countListeners[aid]?.get()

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
