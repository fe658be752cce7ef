/*
 * Receives the result of sharing a video to one chat contact from the long-press panel and records
 * analytics for it. Live videos are logged as a livesdk_share event. Other videos log
 * share_video_to_chat and share_video from one shared parameter map, and share_video_success on
 * success. On failure, the share package extras are filled and the package is passed to the IM
 * share service for that contact. Some live or entry contexts then show a toast.
 */
package com.ss.android.ugc.aweme.feed.ui.masklayer2.actions

import android.view.View
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventBuilder
import com.ss.android.ugc.aweme.ar.AwemeAuthorUtils
import com.ss.android.ugc.aweme.base.ResultCallback
import com.ss.android.ugc.aweme.base.utils.ActivityUtils
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.im.IMManager
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMUser

/**
 * action supplies the video, contact and manager; position feeds buildLogPb for log_pb; view is
 * used only to find the activity for the toast.
 */
class ShareCallback(
    private val action: ShareAction,
    private val position: Int,
    private val enterFrom: String,
    private val view: View
) : ResultCallback<Boolean> {
    override fun run(t: Boolean) {
        if (PatchProxy.proxy(arrayOf(t), this, changeRedirect, false, 106417).isSupported) {
            return
        }
        // A live video takes this branch; a null or non-live aweme takes the chat branch, so each
        // call logs exactly one of the two event sets.
        if (action.aweme != null && action.aweme?.isLive == true) {
            var event = EventBuilder.newBuilder()
                .appendParam("enter_from_merge", action.actionsManager.enterFrom)
                .appendParam("enter_method", "live_cell")
                .appendParam("anchor_id", action.actionsManager.liveRoom?.anchorId)
                .appendParam("room_id", action.actionsManager.liveRoom?.id)
                .appendParam("request_id", action.actionsManager.aweme?.requestId)
                .appendParam("share_platform", "long_press")
                .appendParam("action_type", "click")
                .appendParam("log_pb", AwemeAuthorUtils.buildLogPb(action.actionsManager.aweme?.aid, position))
                .appendParam("to_user_id", IMManager.get().getIMContactUserId(action.contact))
                .appendParam("event_page", "live").params
            EventLogger.onEvent("livesdk_share", event)
        } else {
            // enter_method falls back to "long_press" only when action.enterMethod is the empty
            // string; a null value passes through unchanged.
            var builder = EventBuilder.newBuilder()
                .appendParam("enter_from", enterFrom)
                .appendParam("platform", "chat")
                .appendParam("group_id", action.aweme?.aid)
                .appendParam("author_id", action.aweme?.authorUid)
                .appendParam("conversation_id", IMManager.get().getIMContactConversationId(action.contact))
                .appendParam("to_user_id", IMManager.get().getIMContactUserId(action.contact))
                .appendParam("chat_type", action.getChatType(action.contact))
                .appendParam("is_reposted", if (action.aweme?.isForwardAweme == true) "1" else "0")
                .appendParam("repost_from_group_id", action.aweme?.repostFromGroupId)
                .appendParam("repost_from_user_id", action.aweme?.repostFromUserId)
                .appendParam("chat_cnt", 1)
                .appendParam("is_with_text", 0)
                .appendParam(
                    "enter_method",
                    if (action.enterMethod == "") "long_press" else action.enterMethod
                )
                .appendParam("folder_id", action.aweme?.folderId)
                .appendParam(
                    "fast_type",
                    if (action.aweme?.isStory == true) {
                        // fast_type is set only for story videos: awemeType 0 gives fast_video,
                        // any other type gives fast_photo, and non-stories get null.
                        if (action.aweme?.awemeType == 0) {
                            "fast_video"
                        } else "fast_photo"
                    } else {
                        null
                    }
                )
                .appendParam("log_pb", AwemeAuthorUtils.buildLogPb(action.actionsManager.aweme?.aid, position))
            // relation_tag is added only for IMUser contacts, taking their followStatus; other
            // contact kinds leave it out.
            if (action.contact is IMUser) {
                builder.appendParam("relation_tag", action.contact.followStatus)
            }
            // One params map feeds share_video_to_chat, share_video and, on success,
            // share_video_success, so all three events carry identical fields.
            val event = builder.params
            EventLogger.onEvent("share_video_to_chat", event)
            EventLogger.onEvent("share_video", event)
            if (t) {
                EventLogger.onEvent("share_video_success", event)
            } else {
                // On a false result, the sharePackage extras get the entry and video fields, and
                // the package goes to the IM share service with a one-element contact list.
                var bundle = action.actionsManager.sharePackage.extras
                bundle.putString("enter_from", enterFrom)
                bundle.putString(
                    "enter_method",
                    if (action.enterMethod == "") "long_press" else action.enterMethod
                )
                bundle.putString("aid", action.aweme?.aid)
                bundle.putString("author_id", action.aweme?.authorUid)
                var list = ArrayList<IMContact>()
                list.add(action.contact)
                IMManager.get().getShareService()
                    .share(action.actionsManager.sharePackage, list)
            }
        }

        // The toast check runs after either branch. It shows the toast for live videos or when the
        // manager's entry method or source equals one of the listed strings; a null value matches
        // none of them.
        if ((action.aweme != null && action.aweme?.isLive == true) ||
            action.actionsManager.enterMethod == "output_list_long_press" ||
            action.actionsManager.enterMethod == "like_list_long_press" ||
            action.actionsManager.enterFrom == "challenge" ||
            action.actionsManager.enterFrom == "sticker_prop_detail" ||
            action.actionsManager.enterFrom == "single_song") {
            ToastBuilder.makeToast(
                ActivityUtils.getActivity(view.context),
                2131567926
            ).show()
        }
    }

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
