/*
 * Static helpers over ImConversation: finding the other participant of a single chat, reading the
 * member-invite and member-limit values from the conversation's core ext map, and sending an
 * invite setting through ParticipantManager. Lookups by id resolve the conversation via
 * ConversationManager and then reuse getOtherSecUid. getSingleChatIMUser combines that sec uid
 * with the numeric form of the conversation id to query ImUserHelper. Missing conversations or
 * values yield null or a default.
 */
package com.ss.android.ugc.aweme.im.sdk.conversation

import com.bytedance.im.core.client.callback.ResultCallback
import com.bytedance.im.core.model.ImConversation
import com.bytedance.ies.im.core.api.conversation.ConversationManager
import com.bytedance.ies.im.core.api.conversation.ParticipantManager
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder
import com.ss.android.ugc.aweme.im.service.model.IMUser

/**
 * 跟Conversation 相关的帮助类
 */
object ConversationHelper {

    /**
     * 获取单聊集合中的另外的secUid
     */
    @JvmStatic
    fun getOtherSecUid(conversation: ImConversation?): String? {
        if (conversation?.isSingleChat == true) {
            val user = CurrentUserHolder.getCurrentUser() ?: return null
            val secUid = user.secUid ?: return null
            val members = conversation.singleChatMembers
            if (members != null) {
                for (u in members) {
                    // Members with no sec uid, or with the current user's own, are reported to
                    // IMMonitor and skipped, and the first other member wins. For example, with
                    // members [me, B], the result is B's sec uid.
                    if (u.secUid.isNullOrEmpty() || u.secUid == secUid) {
                        IMMonitor.report(
                            ImConversation::class.java, "findSingleChatSecUid",
                                u.secUid
                        )
                    } else {
                        return u.secUid
                    }
                }
            }
        }
        return null
    }

    @JvmStatic
    fun getOtherSecUidByConversationId(conversationID: String?): String? {
        if (conversationID.isNullOrEmpty()) {
            return null
        }
        return getOtherSecUid(ConversationManager.getInstance().getConversation(conversationID))
    }

    @JvmStatic
    fun setAllowMemberInvite(
        participantManager: ParticipantManager?,
        allowMemberInvite: Int,
        removeCoreListener: (ResultCallback<ImConversation>?)
    ) {
        // The single entry uses the same ext key that getAllowMemberInvite reads, and a null
        // participantManager turns the call into a no-op.
        val parm: MutableMap<String?, String?>? = mutableMapOf<String?, String?>(
                "a:s_allow_member_invite" to allowMemberInvite.toString()
        )
        participantManager?.createConversation(parm, removeCoreListener)
    }

  @JvmStatic
  fun getSingleChatIMUser(conversation: ImConversation?): IMUser? {
    if (conversation == null || !conversation.isSingleChat) {
      return null
    }
    return ImUserHelper.queryUser(ParticipantManager.toLongId(conversation.conversationId).toString(), getOtherSecUid(
        conversation))
  }

  @JvmStatic
  fun isLargeGroup(conversation: ImConversation?): Boolean {
    // A missing or empty limit falls back to 100, which does not count as large; only a stored
    // limit above 100, such as "500", does.
    return getGroupMemberLimit(conversation) > 100
  }

  @JvmStatic
  fun getGroupMemberLimit(conversation: ImConversation?): Int {
    val memberLimitString = conversation?.coreInfo?.ext?.get("a:s_group_member_limit")
    if (memberLimitString.isNullOrEmpty()) {
      return 100
    }
    return memberLimitString.toInt()
  }

  @JvmStatic
  fun getAllowMemberInvite(conversation: ImConversation?): Int {
    val allowMemberInvite = conversation?.coreInfo?.ext?.get("a:s_allow_member_invite")
    // An absent or empty value reads as 0, the same as not allowing invites.
    if (allowMemberInvite.isNullOrEmpty()) {
      return 0
    }
    return allowMemberInvite.toInt()
  }

}
