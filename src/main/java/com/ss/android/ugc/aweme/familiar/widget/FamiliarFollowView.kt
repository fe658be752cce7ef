/*
 * Binds a follow strip to each video item. bindParams hides the strip when there is no author or
 * FollowButtonPolicy declines. Otherwise it restores the strip's height, name and follow status
 * and wires the button. A tap runs FollowClickListener, marks the author followed locally and, one
 * second later, runs FollowDismissContinuation on the UI thread. startDismissAnimation feeds a 300
 * ms fraction from 1 to 0 to the update and hide listeners.
 */
package com.ss.android.ugc.aweme.familiar.widget

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import bolts.Task
import com.bytedance.common.utility.UIUtils
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.arch.widgets.base.DataCenter
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.familiar.state.FollowButtonPolicy
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.ui.BaseVideoItemView
import com.ss.android.ugc.aweme.following.ui.view.FollowUserBtn
import com.ss.android.ugc.aweme.profile.model.User

/**
 * The strip under a familiar item with its author's name and a follow button ([FollowButtonPolicy]
 * says where: not while the account follows the author). A follow folds the strip away a moment later.
 */
class FamiliarFollowView(view: View) : BaseVideoItemView(view) {
    lateinit var mRootView: View
    private lateinit var nameView: TextView
    private lateinit var followButton: View

    override fun initTimeView(view: View) {
        mRootView = view
        nameView = view.findViewById(R.id.familiar_follow_name)
        followButton = view.findViewById(R.id.familiar_follow_btn)
    }

    override fun onBindDataCenter(dataCenter: DataCenter) {}

    override fun onUnbind() {}

    override fun bindParams(videoItemParams: VideoItemParams?) {
        super.bindParams(videoItemParams)
        val author = aweme?.author
        if (author == null || !FollowButtonPolicy.shouldShowFollowButton(aweme, eventType)) {
            mRootView.visibility = View.GONE
            return
        }
        // Reset to 34 dp on every bind, so a strip folded away by an earlier dismiss shows at full
        // height again.
        mRootView.layoutParams?.height = UIUtils.dip2Px(context, 34f).toInt()
        mRootView.visibility = View.VISIBLE
        nameView.text = author.nickname
        (followButton as? FollowUserBtn)?.setFollowStatus(author.followStatus, author.followerStatus)
        // Built once per bind with this author; the lambda below reuses it, so each tap goes to
        // the author bound now.
        val follow = FollowClickListener(author, this)
        followButton.setOnClickListener {
            follow.onClick(it)
            // Set locally after handing off the click, so later binds of this same User object see
            // it as followed.
            author.followStatus = 1
            Task.delay(1000).continueWith(FollowDismissContinuation(this), Task.UI_THREAD_EXECUTOR)
        }
    }

    /** Logs a tap on the strip's [user] by [enterMethod]. */
    fun reportUserClick(user: User, enterMethod: String) {
        EventLogger.onEventV3("follow", mapOf("enter_from" to (eventType ?: ""), "enter_method" to enterMethod,
            "to_user_id" to (user.uid ?: ""), "group_id" to (aweme?.aid ?: "")))
    }

    /** Folds the strip's height to nothing, then hides it. */
    fun startDismissAnimation() {
        // Fraction steps from 1 to 0 over 300 ms.
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 300
            addUpdateListener(FollowAnimationUpdateListener(this@FamiliarFollowView))
            addListener(FollowHideAnimatorListener(this@FamiliarFollowView))
        }.start()
    }
}
