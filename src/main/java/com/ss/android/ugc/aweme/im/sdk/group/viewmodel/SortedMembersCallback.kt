/*
 * Drops owners from a fetched member list, sorts the rest by ascending sortWeight, and posts them
 * to allContacts along with an index built by MemberItemMapper. A null list posts nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewmodel

import com.bytedance.im.core.proto.GroupRole
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.IMMember
import com.ss.android.ugc.aweme.im.sdk.relations.search.MemberItemMapper

class SortedMembersCallback(private val viewModel: GroupMemberListViewModel) : Function1<List<IMMember>?, Unit> {

    override fun invoke(list: List<IMMember>?) {
        if (list == null) {
            return
        }
        val result = list.filter {
            it.member?.role != GroupRole.OWNER.value
        }.sortedWith(MemberListUpdaterComparator())
        viewModel.allContacts.postValue(result)
        viewModel.indexData.postValue(MemberItemMapper.instance.buildIndex(result))
    }
}
