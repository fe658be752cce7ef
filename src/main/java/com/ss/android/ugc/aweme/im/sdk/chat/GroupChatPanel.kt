package com.ss.android.ugc.aweme.im.sdk.chat

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.LifecycleOwner
import bolts.Task
import com.bytedance.ies.im.core.api.conversation.ConversationProvider
import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.model.Conversation
import com.ss.android.ugc.aweme.emoji.model.EmojiItem
import com.ss.android.ugc.aweme.im.sdk.abtest.GroupFollowGuideExperiment
import com.ss.android.ugc.aweme.im.sdk.chat.model.EmojiContent
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCheckMsg
import com.ss.android.ugc.aweme.im.sdk.group.view.GroupFollowGuideDialog
import com.ss.android.ugc.aweme.im.sdk.model.IMUserListResponse
import com.ss.android.ugc.aweme.im.sdk.conversation.ImUserHelper
import com.ss.android.ugc.aweme.im.sdk.utils.IMSPUtils
import com.ss.android.ugc.aweme.im.service.model.IMUser

/**
 * The chat room's panel of a group chat: the input side of [DouYinBaseChatPanel], and the group's own
 * pieces: once the room shows, while the experiment group_follow_guide_strategy is on, the other members' profiles are fetched and the follow guide offers
 * those the account doesn't follow ([FollowGuideCheck]; members that the guide showed when it was
 * last closed are not offered again); a hello sends a greeting emoji to the group. A new group's
 * check by the server ([GroupCheckMsg]) shows in a dialog: its positive button takes the invalid
 * members out ([GroupCheckConfirmClick]), its negative one keeps them ([GroupCheckCancelClick]).
 */
class GroupChatPanel(parent: LifecycleOwner, view: View, currentSessionInfo: ChatSessionInfo, groupCheckMsg: GroupCheckMsg? = null) :
    DouYinBaseChatPanel(parent, view, currentSessionInfo) {

    /** The group as the IM client holds it. */
    val conversation: Conversation =
        IMClient.inst().getConversation(currentSessionInfo.conversationId) ?: Conversation(currentSessionInfo.conversationId)

    private val followGuide: GroupFollowGuideDialog by lazy { GroupFollowGuideDialog(activity, conversation.conversationId) }

    init {
        val hidden = IMSPUtils.get().getLastHideGroupFollowGuideMembers(conversation.conversationId)
        val uids = conversation.members.filter { it !in hidden }
        if (uids.isNotEmpty() && GroupFollowGuideExperiment.showGroupFollowGuideDialog()) {
            Task.callInBackground { IMUserListResponse(uids.mapNotNull { ImUserHelper.fetchUser(it, "group_follow_guide") }) }
                .continueWith({ task -> task.result?.let { FollowGuideCheck(this, conversation).onUserInfoLoaded(it) } },
                    Task.UI_THREAD_EXECUTOR)
        }
        groupCheckMsg?.let { msg ->
            AlertDialog.Builder(activity)
                .setMessage(msg.statusMsg)
                .setPositiveButton(R.string.im_group_check_knew) { dialog, which ->
                    GroupCheckConfirmClick(this, msg)((dialog as AlertDialog).getButton(which)) }
                .setNegativeButton(R.string.im_group_check_cancel) { dialog, which ->
                    GroupCheckCancelClick(msg)((dialog as AlertDialog).getButton(which)) }
                .show()
        }
    }

    fun followGuideDialog(): GroupFollowGuideDialog = followGuide

    /** Says hello to the group with the first emoji of [emojiList]. */
    fun sayHelloEmoji(conversation: Conversation, emojiList: List<*>) {
        val emoji = emojiList.filterIsInstance<EmojiItem>().firstOrNull() ?: return
        ConversationProvider.newMessage()
            .conversationId(conversation.conversationId)
            .content(EmojiContent.obtain(emoji, 504))
            .send()
    }
}

/** The guide's members are the users it offers. */
fun GroupFollowGuideDialog.setMembers(members: List<IMUser>) {
    this.members = members
}
