/*
 * Handles a click on a liker's name in the comment like list: it opens that user's profile through
 * a route URI and logs an enter_personal_detail event. The user and view come from the
 * constructor. The arguments of onUserClick are only handed to PatchProxy, so the profile that
 * opens is always the constructor's user.
 */
package com.ss.android.ugc.aweme.comment.ui

import android.text.TextUtils
import android.view.View
import com.bytedance.router.SmartRouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.ar.AwemeAuthorUtils
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.feed.LogPbManager
import com.ss.android.ugc.aweme.flowfeed.ui.CommentLikeListView.UserClickCallback
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.utils.AwemeUtils

class LikeNameClickListener(private val view: CommentListLikeListView, private val user: User) :
    UserClickCallback {
    override fun onUserClick(view: View?, user: User?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, user),
                this,
                redirect,
                false,
                64593
            ).isSupported
        ) {
            return
        }
        // An empty or null uid skips both the navigation and the log event.
        if (!TextUtils.isEmpty(this.user.uid)) {
            // The profile route carries the user's uid and sec_user_id, plus the aweme's request
            // id and the view's event type as enter_from.
            SmartRouter.buildRoute(this.view.context, "aweme://user/profile/")
                .withParam("uid", this.user.uid)
                .withParam("enter_from_request_id", this.view.aweme.requestId)
                .withParam("enter_from", this.view.eventType)
                .withParam("sec_user_id", this.user.secUid)
                .open()
            // Logged after the route opens. relation_type is follow or unfollow, based on
            // AwemeUtils.isFollowing, while relation_tag carries the raw followStatus, and log_pb
            // is looked up by the aweme's request id.
            EventLogger.logEvent(
                "enter_personal_detail", EventBuilder.newBuilder()
                    .addParam("group_id", this.view.aweme.aid)
                    .addParam("to_user_id", this.user.uid)
                    .addParam("relation_tag", this.user.followStatus)
                    .addParam("enter_from", this.view.eventType).addParam(
                        "author_id",
                        this.view.aweme.authorUid
                    )
                    .addParam("enter_method", "click_like_name")
                    .addParam(
                        "relation_type",
                        if (AwemeUtils.isFollowing(this.user)) "follow" else "unfollow"
                    )
                    .addParam(
                        "log_pb",
                        LogPbManager.getInstance()
                            .getLogPb(AwemeAuthorUtils.getRequestId(this.view.aweme))
                    ).addParam("video_type", AwemeAuthorUtils.getVideoType(this.view.aweme))
                    .addParam("rec_uid", AwemeAuthorUtils.getRecUid(this.view.aweme))
                    .builder
            )
        }
    }

    companion object {
        @JvmField
        var redirect: ChangeQuickRedirect? = null
    }
}
