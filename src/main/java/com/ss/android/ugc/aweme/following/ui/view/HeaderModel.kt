package com.ss.android.ugc.aweme.following.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.follow.recommend.follow.repo.RecommendFollowStruct

/**
 * The card of a recommended user on the recommend-follow page: the name, why the user is
 * recommended, how many of the user's videos come with the card, a follow and a dislike button.
 */
class HeaderModel(context: Context) : LinearLayout(context) {
    private val name: TextView
    private val reason: TextView
    private val videos: TextView
    val followButton: TextView
    val dislikeButton: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.recommend_follow_item, this)
        orientation = VERTICAL
        name = findViewById(R.id.recommend_follow_name)
        reason = findViewById(R.id.recommend_follow_reason)
        videos = findViewById(R.id.recommend_follow_videos)
        followButton = findViewById(R.id.recommend_follow_btn)
        dislikeButton = findViewById(R.id.recommend_follow_dislike)
    }

    fun bind(struct: RecommendFollowStruct) {
        name.text = struct.user.nickname
        reason.text = struct.user.recommendReason
        videos.text = resources.getQuantityString(R.plurals.recommend_follow_videos, struct.awemeList.size, struct.awemeList.size)
        followButton.setText(when {
            struct.user.followStatus != 0 -> R.string.familiar_follow_done
            struct.user.followerStatus == 1 -> R.string.follow_back
            else -> R.string.familiar_follow
        })
    }
}
