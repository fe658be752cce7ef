package com.ss.android.ugc.aweme.im.sdk.group

import bolts.Task
import com.bytedance.im.core.a.a.b
import com.bytedance.im.core.c.m
import com.bytedance.im.core.c.s
import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.client.callback.ResultCallback
import com.bytedance.im.core.model.ImError
import com.bytedance.im.core.model.Member
import com.bytedance.im.core.model.Conversation
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.model.RequestInfo
import com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody
import com.ss.android.ugc.aweme.base.RemoteImageLoader
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.GroupMemberItem
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.IMMember
import com.ss.android.ugc.aweme.im.sdk.conversation.ImUserHelper
import com.ss.android.ugc.aweme.im.sdk.group.model.GroupCreateParams
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMConversation
import com.ss.android.ugc.aweme.im.service.model.IMUser
import java.util.concurrent.Executors

/** The account's group chats as the IM module keeps them. */
class GroupManager private constructor() {
    private val groups = LinkedHashMap<String, ImConversation>()

    /** A new manager (GroupManagerProvider's form; the argument is not used). */
    constructor(@Suppress("UNUSED_PARAMETER") marker: Nothing?) : this()

    private val service = ParticipantService(this)

    /**
     * Creates a group of the account and the users, named by the users' names (joined as the share
     * dialog joins its contacts'); the callback gets the group, or the request's info on failure
     * (CreateGroupCallback records the new group here).
     */
    fun createGroup(users: List<IMUser>, params: GroupCreateParams, notifyFirst: Boolean,
                    callback: ((Conversation?, RequestInfo?) -> Unit)?) {
        IMClient.inst().createGroup(users.mapNotNull { it.displayName }.joinToString(", "), users.map { it.uid ?: "" },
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

    /** Gives member uid of group sessionId the role (a GroupRole value); only the owner may. */
    fun updateConversationParticipantRole(sessionId: String?, uid: Long, role: Int, ext: Map<String, String>?, callback: b<s>?) {
        updateRole(sessionId, listOf(uid.toString()), role, callback?.let { RoleCallback(it) { group -> group } })
    }

    /** The same for several members; the callback gets the SDK's batch answer. */
    fun batchUpdateConversationParticipantRole(sessionId: String?, members: List<IMMember>, role: Int, ext: Map<String, String>?,
                                               callback: b<BatchUpdateConversationParticipantResponseBody>?) {
        updateRole(sessionId, members.map { it.toUidString() }, role,
                callback?.let { RoleCallback(it) { BatchUpdateConversationParticipantResponseBody() } })
    }

    private fun updateRole(sessionId: String?, uids: List<String>, role: Int, callback: ResultCallback<ImConversation>?) {
        IMClient.inst().updateMemberRole(sessionId ?: "", uids, role, callback)
    }

    /** The members' role changes of a group (the SDK's participant service). */
    fun getService(): ParticipantService = service

    /** Takes members out of a role: gives them [role] (ordinary) instead. */
    class ParticipantService(private val manager: GroupManager) {
        fun removeMember(sessionId: String?, uid: Long, role: Int, ext: Map<String, String>?, callback: b<s>?) =
            manager.updateConversationParticipantRole(sessionId, uid, role, ext, callback)

        fun removeMembers(sessionId: String?, members: List<IMMember>, role: Int, ext: Map<String, String>?,
                          callback: b<BatchUpdateConversationParticipantResponseBody>?) =
            manager.batchUpdateConversationParticipantRole(sessionId, members, role, ext, callback)
    }

    private class RoleCallback<T>(private val callback: b<T>, private val answer: (ImConversation) -> T) : ResultCallback<ImConversation> {
        override fun onSuccess(result: ImConversation?) = if (result != null) callback.a(answer(result)) else callback.a(m(-1, null))

        override fun onFailure(error: ImError?) = callback.a(m(error?.errorCode ?: -1, error?.errorMsg))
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

    /** A group the account created from a select page: recorded like [onGroupCreated]. */
    fun onConversationCreated(conversation: ImConversation?) = onGroupCreated(conversation)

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
     * first, with its role in the group, then the others in the order they joined, each with the
     * user's profile fetched (a user known by uid only when it can't be had). The group is fetched
     * from the server again first.
     */
    fun fetchMembers(conversationId: String, callback: (List<GroupMemberItem>?) -> Unit) {
        IMClient.inst().fetchConversations(object : ResultCallback<List<ImConversation>> {
            override fun onSuccess(result: List<ImConversation>?) {
                withMembers(IMClient.inst().getConversation(conversationId), callback)
            }

            override fun onFailure(error: ImError?) {
                callback(null)
            }
        })
    }

    /** The same rows from the group as held, without fetching the group again (fetched when it is not held). */
    fun queryMembers(conversationId: String, callback: (List<GroupMemberItem>?) -> Unit) {
        val held = IMClient.inst().getConversation(conversationId) ?: return fetchMembers(conversationId, callback)
        withMembers(held, callback)
    }

    /**
     * Gives [callback] the group's rows on the main thread, the members' profiles fetched in the background,
     * one load at a time in the order they start (so an older load's rows never overwrite a newer one's).
     */
    private fun withMembers(conversation: ImConversation?, callback: (List<GroupMemberItem>?) -> Unit) {
        Task.call({ membersOf(conversation) }, LOADS).continueWith({ task -> callback(task.result) }, Task.UI_THREAD_EXECUTOR)
    }

    private fun membersOf(conversation: ImConversation?): List<GroupMemberItem>? {
        if (conversation == null || conversation.isSingleChat) return null
        val id = conversation.conversationId
        val items = ArrayList<GroupMemberItem>()
        items.add(GroupMemberItem(CurrentUserHolder.getCurrentUser(),
                Member(id, CurrentUserHolder.getCurrentUid(), conversation.member?.role ?: 0)))
        conversation.members.forEach { uid ->
            items.add(GroupMemberItem(ImUserHelper.fetchUser(uid, "group_member") ?: IMUser().apply { setUid(uid) },
                    Member(id, uid.toLongOrNull() ?: 0, conversation.memberRoles[uid] ?: 0)))
        }
        items.forEachIndexed { index, item -> item.sortWeight = index }
        return items
    }

    /** Takes the members uids out of the group, whatever the answer. */
    fun removeMembers(conversationId: String, uids: List<Long>) {
        removeMembers(conversationId, uids.map { it.toString() }) {}
    }

    companion object {
        /** Where the member loads run, in order. */
        private val LOADS = Executors.newSingleThreadExecutor()

        @JvmField
        val INSTANCE = GroupManager()

        @JvmStatic
        fun getInstance(): GroupManager = INSTANCE

        @JvmStatic
        fun get(): GroupManager = INSTANCE
    }
}
