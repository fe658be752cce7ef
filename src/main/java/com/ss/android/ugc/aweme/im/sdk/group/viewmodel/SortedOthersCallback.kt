/*
 * Removes the current user from a fetched member list by comparing uid strings, sorts the rest by
 * sortWeight, and posts them to allContacts. The index is posted only when memberLimit is 6, so
 * when it is 13 indexData keeps its previous value.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewmodel

import com.ss.android.ugc.aweme.im.sdk.chat.group.model.IMMember
import com.ss.android.ugc.aweme.im.sdk.relations.search.MemberItemMapper
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder

class SortedOthersCallback(private val viewModel: GroupMemberListViewModel) : Function1<List<IMMember>?, Unit>{

    override fun invoke(list: List<IMMember>?) {
        if (list == null) {
            return
        }
        val result = list.filter {
            it.user?.uid != CurrentUserHolder.getCurrentUid().toString()
        }.sortedWith(MemberListUpdaterComparator())
        viewModel.allContacts.postValue(result)
        if (viewModel.memberLimit == 6) {
            viewModel.indexData.postValue(MemberItemMapper.instance.buildIndex(result))
        }
    }
}
