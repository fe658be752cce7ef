package com.ss.android.ugc.aweme.im.sdk.group

import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.client.callback.ResultCallback
import com.bytedance.im.core.model.ImError
import com.bytedance.im.core.model.Member
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.model.RequestInfo
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.GroupMemberItem
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateParams
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder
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

    /** Adds the users uids to the group; the callback gets the group as it is then, or null on failure. */
    fun addMembers(conversationId: String, uids: List<String>, callback: (ImConversation?) -> Unit) {
        IMClient.inst().addMembers(conversationId, uids, MembersChangeCallback(callback))
    }

    /** Takes the users uids out of the group; the callback gets the group as it is then, or null on failure. */
    fun removeMembers(conversationId: String, uids: List<String>, callback: (ImConversation?) -> Unit) {
        IMClient.inst().removeMembers(conversationId, uids, MembersChangeCallback(callback))
    }

    private class MembersChangeCallback(private val callback: (ImConversation?) -> Unit) : ResultCallback<ImConversation> {
        override fun onSuccess(result: ImConversation?) = callback(result)

        override fun onFailure(error: ImError?) = callback(null)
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

    /**
     * The group's member rows (null for a chat that is not a group, or a failed request): the account
     * first, with its role in the group, then the others in the order they joined, each a user known
     * by uid. The group is fetched from the server again first.
     */
    fun fetchMembers(conversationId: String, callback: (List<GroupMemberItem>?) -> Unit) {
        IMClient.inst().fetchConversations(object : ResultCallback<List<ImConversation>> {
            override fun onSuccess(result: List<ImConversation>?) {
                callback(membersOf(IMClient.inst().getConversation(conversationId)))
            }

            override fun onFailure(error: ImError?) {
                callback(null)
            }
        })
    }

    /** The same rows from the group as held, without a request (fetched when it is not held). */
    fun queryMembers(conversationId: String, callback: (List<GroupMemberItem>?) -> Unit) {
        val held = IMClient.inst().getConversation(conversationId) ?: return fetchMembers(conversationId, callback)
        callback(membersOf(held))
    }

    private fun membersOf(conversation: ImConversation?): List<GroupMemberItem>? {
        if (conversation == null || conversation.isSingleChat) return null
        val id = conversation.conversationId
        val items = ArrayList<GroupMemberItem>()
        items.add(GroupMemberItem(CurrentUserHolder.getCurrentUser(),
                Member(id, CurrentUserHolder.getCurrentUid(), conversation.member?.role ?: 0)))
        conversation.members.forEach { uid ->
            items.add(GroupMemberItem(IMUser().apply { setUid(uid) }, Member(id, uid.toLongOrNull() ?: 0)))
        }
        items.forEachIndexed { index, item -> item.sortWeight = index }
        return items
    }

    /** Takes the members uids out of the group, whatever the answer. */
    fun removeMembers(conversationId: String, uids: List<Long>) {
        removeMembers(conversationId, uids.map { it.toString() }) {}
    }

    companion object {
        private val INSTANCE = GroupManager()

        @JvmStatic
        fun getInstance(): GroupManager = INSTANCE

        @JvmStatic
        fun get(): GroupManager = INSTANCE
    }
}
