package com.ss.android.ugc.aweme.im.sdk.group

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.bytedance.im.core.client.IMClient
import com.bytedance.im.core.model.ImConversation
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.BaseSelectListAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.adapter.RelationMemberListAdapter
import com.ss.android.ugc.aweme.im.sdk.relations.model.RelationMemberListViewModel
import com.ss.android.ugc.aweme.im.sdk.relations.select.BaseMemberListViewModel
import com.ss.android.ugc.aweme.im.service.model.IMContact

/**
 * Picks contacts (the account's followings but the group's members) to add to group session_id
 * (select type 4, from the member list's add entry); confirm adds the picked ones and closes with
 * result 220, or tells of a failure and stays.
 */
class GroupMemberAddFragment : GroupMemberChangeFragment() {
    private val listAdapter by lazy { RelationMemberListAdapter(requireActivity()) }

    override fun getAdapter(): BaseSelectListAdapter<IMContact> = listAdapter

    override fun createViewModel(owner: LifecycleOwner): BaseMemberListViewModel =
        ViewModelProvider(requireActivity(), getViewModelFactory())
            .get(RelationMemberListViewModel::class.java.name, RelationMemberListViewModel::class.java).apply {
                memberLimit = selectType
            }

    override fun getTitle(): String = getString(R.string.im_group_add_members)

    override val confirmText = R.string.im_group_add

    override val resultCode = 220

    override fun change(id: String, uids: List<String>, callback: (ImConversation?) -> Unit) =
        GroupManager.get().addMembers(id, uids, callback)

    override fun onListLoaded(contacts: List<IMContact>?) = super.onListLoaded(withoutMembers(contacts))

    override fun onSearchResult(contacts: List<IMContact>?) = super.onSearchResult(withoutMembers(contacts))

    /** The contacts but those already in the group. */
    private fun withoutMembers(contacts: List<IMContact>?): List<IMContact>? {
        val members = IMClient.inst().getConversation(sessionId)?.members ?: return contacts
        return contacts?.filter { it.toUidString() !in members }
    }
}
