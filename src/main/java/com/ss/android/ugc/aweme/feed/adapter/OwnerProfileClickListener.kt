/*
 * Opens the room owner's profile when tapped and logs the visit. After the hot-patch hook declines
 * the click, it records the click for instrumentation and launches UserProfileActivity with the
 * owner and source "homepage_follow". It then logs "enter_personal_detail" with the same source
 * and scene "1045".
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct
import com.ss.android.ugc.aweme.profile.ui.UserProfileActivity

//点击主播昵称，进入个人主页
class OwnerProfileClickListener(room: LiveRoomStruct) : View.OnClickListener {
    internal val room: LiveRoomStruct = room

    override fun onClick(view: View) {
        // A supported patch result returns early, so the profile is not opened and the event is
        // not logged.
        if (PatchProxy.proxy(
                arrayOf(view),
                this,
                changeQuickRedirect,
                false,
                99061
            ).isSupported
        ) {
            return
        }

        ClickAgent.onClick(view)
        // The profile is launched from the tapped view's context before the event is logged.
        UserProfileActivity.launch(view.context, this.room.owner, "homepage_follow")
        EventLogger.logEvent(
            "enter_personal_detail",
            EventBuilder.newBuilder()
                .appendParam("to_user_id", this.room.owner.uid)
                .appendParam("relation_tag", this.room.owner.followStatus)
                .appendParam("enter_from", "homepage_follow")
                .appendParam("room_id", this.room.id)
                .appendParam("anchor_id", this.room.owner.uid)
                .appendParam("enter_method", "click_name")
                .appendParam("scene_id", "1045")
                .eventParams
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
