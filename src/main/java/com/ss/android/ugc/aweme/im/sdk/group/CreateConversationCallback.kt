/*
 * Converts an IM core Conversation and RequestInfo into the service-layer IMConversation and
 * IMRequestInfo, then hands them to an optional callback. Type, ids and member count are copied
 * directly, the avatar comes from GroupManager and the name from coreInfo. A null conversation
 * still forwards the converted request info, paired with a null conversation.
 */
package com.ss.android.ugc.aweme.im.sdk.group

import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.RequestInfo
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.utils.error.toIMRequestInfo
import com.ss.android.ugc.aweme.im.service.model.IMConversation
import com.ss.android.ugc.aweme.im.service.model.IMRequestInfo

class CreateConversationCallback(private val callback: ((IMConversation?, IMRequestInfo?) -> Unit)?) : (Conversation?, RequestInfo?) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(p1: Conversation?, p2: RequestInfo?) {
        if (PatchProxy.proxy(
                arrayOf(p1, p2), this, changeQuickRedirect, false, 120798
            ).isSupported
        ) {
            return
        }
        if (p1 != null) {
            val conversation = IMConversation().apply {
                conversationType = p1.conversationType
                conversationId = p1.conversationId
                conversationShortId = p1.conversationShortId
                conversationMemberCount = p1.memberCount
                // Avatar and name are set only when their sources are non-null; otherwise
                // IMConversation keeps the values it was constructed with.
                GroupManager.Companion.getInstance().getGroupAvatar(p1)?.let { conversationAvatar = it }
                p1.coreInfo?.let {
                    conversationName = it.name
                }
            }
            callback?.invoke(conversation, p2?.let { it.toIMRequestInfo() })
        } else {
            callback?.invoke(null, p2?.let { it.toIMRequestInfo() })
        }
    }
}
