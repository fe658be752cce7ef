package com.ss.android.ugc.aweme.comment.ui

import android.content.Context
import android.util.AttributeSet
import com.ss.android.ugc.aweme.ar.AwemeAuthorUtils
import com.ss.android.ugc.aweme.digg.log.VideoLikeListLogger
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.flowfeed.ui.CommentLikeListView
import com.ss.android.ugc.aweme.profile.model.User

/**
 * The comment list's line of users who liked the video: a name opens that user's profile, a tap on
 * the line opens the sheet of all likers.
 */
class CommentListLikeListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CommentLikeListView(context, attrs) {
    lateinit var aweme: Aweme
        private set
    var users: List<User> = emptyList()
        private set
    var position = 0
        private set
    var eventType: String? = null
        private set

    fun bind(aweme: Aweme, users: List<User>, position: Int, eventType: String?) {
        this.aweme = aweme
        this.users = users
        this.position = position
        this.eventType = eventType
        bindUsers(users) { LikeNameClickListener(this, it) }
        setOnClickListener(LikeListClickListener(this))
    }

    fun reportEnterVideoLikeList() {
        VideoLikeListLogger.reportEnterVideoLikeList(eventType, aweme.authorUid, aweme.aid, AwemeAuthorUtils.getRecUid(aweme))
    }
}
