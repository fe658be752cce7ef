/*
 * Handles the camera entry of the chat input panel: on click it decides whether this conversation
 * may open the recorder. If not, it shows a follow-first toast, reports a refused click and
 * returns false. Otherwise it reports an allowed click and launches story recording with an intent
 * that carries the recipient's avatar and the conversation id. Group chats, and supporter chats
 * where ChatUtils allows the camera, are always allowed; other chats depend on the other
 * participant's follow status or on that participant being the current user. handleClick first
 * offers its call to the patch redirect, whose supported result wins.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.panel.items

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.bytedance.ies.dmt.ui.toast.ToastBuilder
import com.bytedance.ies.im.core.api.conversation.ConversationManager
import com.bytedance.ies.im.core.api.conversation.ParticipantManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.sdk.chat.input.panel.params.ChatPanelParams
import com.ss.android.ugc.aweme.im.sdk.utils.ChatUtils
import com.ss.android.ugc.aweme.im.sdk.conversation.ConversationHelper
import com.ss.android.ugc.aweme.im.sdk.conversation.ImUserHelper
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder
import com.ss.android.ugc.aweme.im.sdk.utils.FollowStatusTracker
import com.ss.android.ugc.aweme.im.service.log.ImLogger
import com.ss.android.ugc.aweme.story.api.IAVStoryService
import com.ss.android.ugc.aweme.story.shootvideo.services.AVStoryServiceImpl
import java.io.Serializable

class CameraItem(params: ChatPanelParams) : PanelItemBase(params) {
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Type code 3, never reassigned, so getItemType always returns 3.
     */
    private val itemType = 3

    override fun getItemType(): Int = itemType

    override fun getIconRes(): Int = R.drawable.ic_camera_more

    override fun getLabelRes(): Int = 2130840143

    override fun getHintRes(): Int = R.string.use_forward_tab

    override fun handleClick(context: Context): Boolean {
        // Starts false and each branch below sets it; true means the click is refused.
        var bInterceptMessage: Boolean = false
        // A patch that supports this call replaces the whole handler, including the toast, the
        // tracking and the launch.
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, patchRedirect, false, 118028)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // A second patch hook can decide only the intercept flag; the toast, tracking and launch
        // steps below still run on its answer.
        val interceptResult = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 118027)
        if (interceptResult.isSupported) {
            bInterceptMessage = interceptResult.result as Boolean
        } else if (panelParams.conversation.isGroupChat() || (panelParams.conversation.isAuthorSupporterChat() && ChatUtils.isCameraAllowedInSupporterChat())) {
            bInterceptMessage = false
        } else {
            // Looks up the other participant by uid and sec uid, both derived from the
            // conversation id; a null result counts as not allowed.
            val user = ImUserHelper.queryUser(
                ParticipantManager.Companion.getOtherUid(panelParams.conversation.getConversationId()).toString(),
                ConversationHelper.getOtherSecUidByConversationId(panelParams.conversation.getConversationId())
            )
            // Allowed only when the user is known and either has follow status 2 or is the current
            // user; for example, a null user or followStatus 1 sets the flag to true.
            if (user != null && (user.followStatus == 2 || CurrentUserHolder.isSelf(user))) {
                bInterceptMessage = false
            } else {
                bInterceptMessage = true
            }
            // Logged only in this branch, so group and supporter-chat decisions write no log line;
            // user may be null here, which logs null.
            if (bInterceptMessage) {
                ImLogger.log("CameraChannel", "disable open camera: followStatus=${user?.followStatus}")
            }
        }
        if (bInterceptMessage) {
            ToastBuilder.makeText(context, context.resources.getString(R.string.follow_friends_first))
                .show()
            // Both outcomes report the click, and the third argument records whether the camera
            // opened.
            FollowStatusTracker.tracker.trackCameraClick(
                panelParams.conversation.getConversationId(),
                panelParams.conversation.isGroupChat(),
                false,
                panelParams.conversation.getStatictisParams().getEnterFrom()
            )
            return false
        } else {
            FollowStatusTracker.tracker.trackCameraClick(
                panelParams.conversation.getConversationId(),
                panelParams.conversation.isGroupChat(),
                true,
                panelParams.conversation.getStatictisParams().getEnterFrom()
            )
            val intent = Intent()
            // For groups the avatar comes from GroupManager for the stored conversation; when that
            // yields null, the extra is left out.
            if (panelParams.conversation.isGroupChat()) {
                val conversation =
                    ConversationManager.getInstance()
                        .getConversation(panelParams.conversation.getConversationId())
                val userExtend =
                    GroupManager.getInstance().getGroupAvatar(conversation)
                if (userExtend != null) {
                    intent.putExtra("send_to_user_head", userExtend as Serializable)
                }
            } else {
                // In single chats a known sender without displayAvatar still gets an empty
                // UrlModel, so the extra is present whenever the sender exists.
                if (panelParams.conversation.getSingleChatFromUser() != null) {
                    val userModel =
                        panelParams.conversation.getSingleChatFromUser()?.displayAvatar
                            ?: UrlModel()
                    intent.putExtra("send_to_user_head", userModel as Serializable)
                }
            }

            // Only an enter-from value of exactly cell keeps cell as the shoot way; anything else,
            // including null, becomes im_story.
            val shootWay = if (TextUtils.equals(
                    panelParams.conversation.getStatictisParams().getEnterFrom(),
                    "cell"
                )
            ) "cell" else "im_story"
            intent.putExtra("shoot_way", shootWay)
            intent.putExtra("enter_from", "from_chat")
            intent.putExtra("extra_launch_type", 1)
            intent.putExtra("conversation_id", panelParams.conversation.getConversationId())

            // The service is created with false passed, and launchRecord then starts recording
            // with the intent extras assembled above.
            val service: IAVStoryService = AVStoryServiceImpl.createIAVStoryServicebyMonsterPlugin(
                false
            )
            service.launchRecord(context, intent)
            return true
        }
    }
}
