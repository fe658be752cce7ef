/*
 * Drops owners, sorts the rest by sortWeight, sets type to 12 on the first remaining member, then
 * posts the list and its MemberItemMapper index. A null list posts nothing.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewmodel

import com.bytedance.im.core.proto.GroupRole
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.IMMember
import com.ss.android.ugc.aweme.im.sdk.relations.search.MemberItemMapper

class SortedMembersWithTypeCallback(private val viewModel: GroupMemberListViewModel) : Function1<List<IMMember>?, Unit>{

    override fun invoke(list: List<IMMember>?) {
        if (list == null) {
            return
        }
        val result = list.filter {
            it.member?.role != GroupRole.OWNER.value
        }.sortedWith(MemberListUpdaterComparator())
        // The check is needed because an empty result has no first element. The empty list is
        // still posted.
        if (result.isNotEmpty()) {
            result[0].type = 12
        }
        viewModel.allContacts.postValue(result)
        viewModel.indexData.postValue(MemberItemMapper.instance.buildIndex(result))
    }
}
