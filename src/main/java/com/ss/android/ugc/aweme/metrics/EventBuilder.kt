package com.ss.android.ugc.aweme.metrics

import com.ss.android.ugc.aweme.common.EventLogger

/**
 * The "enter_personal_detail" event: a user's profile opened from a video (the video, its author, how
 * and from where it was opened, and whether the viewer follows the user), sent by [post].
 */
class EventBuilder {
    private val params = com.ss.android.ugc.aweme.app.event.EventBuilder.create()

    fun setAwemeInfo(aid: String?, authorUid: String?) = apply {
        params.put("group_id", aid).put("author_id", authorUid)
    }

    fun setEnterMethod(enterMethod: String) = apply { params.put("enter_method", enterMethod) }

    fun setEnterFrom(enterFrom: String) = apply { params.put("enter_from", enterFrom) }

    fun setToUserId(uid: String?) = apply { params.put("to_user_id", uid) }

    fun setFollowStatus(followStatus: Int) = apply { params.put("follow_status", followStatus) }

    fun post() = EventLogger.log("enter_personal_detail", params.params)
}
