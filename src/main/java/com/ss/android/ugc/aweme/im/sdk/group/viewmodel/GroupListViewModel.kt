package com.ss.android.ugc.aweme.im.sdk.group.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.client.callback.ResultCallback
import com.bytedance.im.core.model.ImConversation
import com.bytedance.im.core.model.ImError
import com.ss.android.ugc.aweme.im.sdk.common.LoadState
import com.ss.android.ugc.aweme.im.sdk.group.GroupManager
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.service.model.IMConversation

/**
 * The account's groups (my groups, select types 2, 3 and 11): the group chats among the account's
 * conversations on the IM server, as contacts, in the order the server keeps them; one page (the
 * server gives the conversations at once). A pick of groups is capped at [limit].
 */
class GroupListViewModel : BaseMemberListViewModel() {
    @JvmField
    var selectType = 0

    @JvmField
    var limit = 10

    private var loadState: LoadState<IMContact>? = null
    private var loadMoreState: LoadState<IMContact>? = null

    /** Where the first load and the next pages report (the owner is the page that shows them). */
    fun bind(owner: LifecycleOwner, load: LoadState<IMContact>, loadMore: LoadState<IMContact>) {
        loadState = load
        loadMoreState = loadMore
    }

    /** Starts with these groups picked. */
    fun setAllSelectedContact(contacts: List<IMContact>) {
        selectedMembers.value = contacts
    }

    override fun loadMembers() {
        loadState?.onLoading()
        IMClient.inst().fetchConversations(object : ResultCallback<List<ImConversation>> {
            override fun onSuccess(result: List<ImConversation>?) {
                val groups = (result ?: emptyList()).filter { !it.isSingleChat && it.isMember }.map { toContact(it) }
                allContacts.value = groups
                loadState?.onSuccess(groups.toMutableList(), false)
            }

            override fun onFailure(error: ImError?) {
                allContacts.value = emptyList()
                loadState?.onError(IllegalStateException(error?.toString()))
            }
        })
    }

    /** No page follows the first: the next page is empty. */
    fun loadMore() {
        loadMoreState?.onSuccess(mutableListOf(), false)
    }

    /** The groups whose name holds the keyword, whatever the case. */
    override fun searchMembers(keyword: String?) {
        keyword ?: return
        searchKeyword.postValue(keyword)
        filteredContacts.postValue((allContacts.value ?: listOf()).filter { it.displayName?.contains(keyword, true) == true })
    }

    private fun toContact(group: ImConversation): IMContact = IMConversation().apply {
        conversationType = group.conversationType
        conversationId = group.conversationId
        conversationShortId = group.conversationShortId
        conversationMemberCount = group.memberCount
        GroupManager.getInstance().getGroupAvatar(group)?.let { conversationAvatar = it }
        conversationName = group.coreInfo?.name ?: group.name
    }
}
