package com.ss.android.ugc.aweme.im.sdk.group

import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.model.RequestInfo
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateParams
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMConversation
import com.ss.android.ugc.aweme.im.service.model.IMUser

/** The account's group chats as the IM module keeps them. */
class GroupManager private constructor() {
    private val groups = LinkedHashMap<String, ImConversation>()

    /**
     * Creates a group of the account and the users; the callback gets the group, or the request's
     * info on failure (CreateGroupCallback records the new group here).
     */
    fun createGroup(users: List<IMUser>, params: GroupCreateParams, notifyFirst: Boolean,
                    callback: ((Conversation?, RequestInfo?) -> Unit)?) {
        IMClient.inst().createGroup(users.map { it.uid ?: "" },
                CreateGroupCallback(this, params.enterFrom, notifyFirst, callback))
    }

    /** Records a group that the account created. */
    @Synchronized
    fun onGroupCreated(conversation: ImConversation?) {
        conversation?.let { groups[it.conversationId] = it }
    }

    /** The groups recorded here, first created first. */
    @Synchronized
    fun getGroupList(): List<ImConversation> = groups.values.toList()

    /** A group's avatar: the conversation's icon, or null when it has none (or is not a group). */
    fun getGroupAvatar(conversation: ImConversation?): UrlModel? {
        val icon = conversation?.takeIf { !it.isSingleChat }?.icon ?: return null
        return UrlModel().apply {
            uri = icon
            urlList = listOf(icon)
        }
    }

    /**
     * Puts a contact's group picture on the view before the contact's own avatar loads: for a group
     * chat recorded here, the group's icon; any other contact is left to its avatar.
     */
    fun bindAvatar(view: RemoteImageView?, contact: IMContact?) {
        val conversationId = (contact as? IMConversation)?.conversationId ?: return
        val avatar = getGroupAvatar(synchronized(this) { groups[conversationId] }) ?: return
        view?.let { RemoteImageLoader.load(it, avatar) }
    }

    companion object {
        private val INSTANCE = GroupManager()

        @JvmStatic
        fun getInstance(): GroupManager = INSTANCE

        @JvmStatic
        fun get(): GroupManager = INSTANCE
    }
}
