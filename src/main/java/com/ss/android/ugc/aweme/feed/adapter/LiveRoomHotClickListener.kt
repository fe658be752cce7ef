/*
 * Handles a tap on a hot live room holder and reports it. Once the hot-patch hook declines the
 * click, the listener records it with the click instrumentation agent and reports a feed event
 * tagged "homepage_hot" with enter method "click_name". It then logs "enter_personal_detail",
 * built from the room id and the owner's uid and follow status. It reads only the room and holder
 * it was built with and keeps no other state.
 */
package com.ss.android.ugc.aweme.feed.adapter

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.feed.events.FeedEventParams
import com.ss.android.ugc.aweme.feed.events.FeedEventTag
import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct

//点击主播昵称
class LiveRoomHotClickListener(room: LiveRoomStruct, owner: HotLiveRoomHolder) : View.OnClickListener {
    internal val room: LiveRoomStruct = room
    internal val owner: HotLiveRoomHolder = owner

    override fun onClick(view: View) {
        // A supported patch result means the patch handled the click instead, so neither event is
        // sent.
        if (PatchProxy.proxy(
            arrayOf(view),
            this,
            changeQuickRedirect,
            false,
            99175
        ).isSupported
        ) {
            return
        }

        ClickAgent.onClick(view)
        // The holder must also implement IsEmptyProperty or this cast throws; the hash code of its
        // host keys the event params.
        val eventParamsBuilder = FeedEventParams((owner as IsEmptyProperty).host.hashCode(), 1)
        eventParamsBuilder.enterMethod = "click_name"
        LiveFeedEventReporter.report(
            FeedEventTag("homepage_hot", true),
            eventParamsBuilder,
            "homepage_hot"
        )

        //上报进入个人页埋点
        EventLogger.logEvent(
            "enter_personal_detail",
            EventBuilder.newBuilder()
                .appendParam("to_user_id", this.room.owner.uid)
                .appendParam("relation_tag", this.room.owner.followStatus)
                .appendParam("enter_from", "homepage_hot")
                .appendParam("room_id", this.room.id)
                .appendParam("anchor_id", this.room.owner.uid)
                .appendParam("enter_method", "click_name")
                .appendParam("scene_id", "1060")
                .eventParams
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
