/*
 * Handles the unfollow action from the long-press mask layer. The analytics event livesdk_unfollow
 * is logged only when the manager's aweme exists and is live. An UnfollowEvent with the source
 * "long_press" is posted on every click that gets past the PatchProxy check.
 */
package com.ss.android.ugc.aweme.feed.ui.masklayer2.actions

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.ar.AwemeAuthorUtils
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.feed.ui.masklayer2.ActionsManager
import com.ss.android.ugc.aweme.follow.event.UnfollowEvent
import com.ss.android.ugc.aweme.utils.EventBusUtils

class LiveUnfollowAction(@JvmField val actionsManager: ActionsManager) : MaskAction(actionsManager) {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, LiveUnfollowAction.patchRedirect, false, 106384).isSupported) {
            return
        }
        val aweme = actionsManager.aweme
        // A missing or non-live aweme skips the log but still falls through to the post below.
        if (aweme != null && aweme.isLive) {
            val realParams = EventBuilder.newBuilder().addParam("enter_from_merge", actionsManager.enterFrom).addParam("enter_method", "live_cell").addParam("anchor_id", actionsManager.liveRoom?.anchorId).addParam("room_id", actionsManager.liveRoom?.id).addParam("request_id", actionsManager.aweme?.requestId).addParam("request_page", "long_press").addParam("action_type", "click").addParam("log_pb", AwemeAuthorUtils.logPb(actionsManager.aweme?.aid)).addParam("to_user_id", actionsManager.liveRoom?.anchorId).addParam("video_id", this.aweme?.aid).addParam("event_page", "live").builder
            EventLogger.logEvent("livesdk_unfollow", realParams)
        }
        // Posts with this.aweme from MaskAction rather than the local variable checked above, and
        // a fixed "long_press" source instead of enterFrom.
        EventBusUtils.post(UnfollowEvent(this.aweme, "long_press"))
    }
}
