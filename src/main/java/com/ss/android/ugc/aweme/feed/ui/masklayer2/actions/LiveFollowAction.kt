/*
 * Handles the follow action on a live cell in the long-press mask layer. A logged-out user is sent
 * to login with the manager's enterFrom and "live_cell", and nothing else happens on that click. A
 * logged-in user gets a livesdk_follow analytics event built from the live room and aweme fields.
 * A FollowEvent is then posted on the event bus for its subscribers.
 */
package com.ss.android.ugc.aweme.feed.ui.masklayer2.actions

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.account.AccountProxyService
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.ar.AwemeAuthorUtils
import com.ss.android.ugc.aweme.base.utils.ActivityUtils
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.feed.ui.masklayer2.ActionsManager
import com.ss.android.ugc.aweme.follow.event.FollowEvent
import com.ss.android.ugc.aweme.login.LoginHelper
import com.ss.android.ugc.aweme.utils.EventBusUtils

class LiveFollowAction(@JvmField val actionsManager: ActionsManager) : MaskAction(actionsManager) {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, LiveFollowAction.patchRedirect, false, 106415).isSupported) {
            return
        }
        // The login check comes first, so no event is logged or posted on this click until the
        // user is signed in.
        if (!AccountProxyService.userService().isLogin) {
            LoginHelper.login(ActivityUtils.getActivity(v), actionsManager.enterFrom, "live_cell")
            return
        }
        // Missing liveRoom or aweme values are passed as null parameters instead of stopping the
        // click; anchor_id and to_user_id both carry the room's anchorId.
        val realParams = EventBuilder.newBuilder().addParam("enter_from_merge", actionsManager.enterFrom).addParam("enter_method", "live_cell").addParam("anchor_id", actionsManager.liveRoom?.anchorId).addParam("room_id", actionsManager.liveRoom?.id).addParam("request_id", actionsManager.aweme?.requestId).addParam("request_page", "long_press").addParam("action_type", "click").addParam("log_pb", AwemeAuthorUtils.logPb(actionsManager.aweme?.aid)).addParam("to_user_id", actionsManager.liveRoom?.anchorId).addParam("video_id", aweme?.aid).addParam("event_page", "live").builder
        EventLogger.logEvent("livesdk_follow", realParams)
        EventBusUtils.post(FollowEvent(aweme, actionsManager.enterFrom))
    }
}
