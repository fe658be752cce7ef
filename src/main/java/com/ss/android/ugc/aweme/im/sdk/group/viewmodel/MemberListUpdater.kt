/*
 * Receives a loaded group member list, removes the current user, sorts the remainder with
 * MemberListUpdaterComparator, and publishes both the sorted list and an index built from it on
 * the view model. A Robust hot patch can replace the whole step.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.GroupMemberItem
import com.ss.android.ugc.aweme.im.sdk.relations.search.MemberItemMapper
import com.ss.android.ugc.aweme.im.sdk.utils.CurrentUserHolder
import com.ss.android.ugc.aweme.im.service.model.IMUser

class MemberListUpdater(private val viewModel: GroupMemberListViewModel): (List<GroupMemberItem>?) -> Unit {
    override fun invoke(p1: List<GroupMemberItem>?) {
        if (PatchProxy.proxy(arrayOf(p1), this, changeQuickRedirect, false, 121441).isSupported) return
        // Leave the current user out of the member list
        p1?.filter {
            // Items with no user cannot match the current user, so they stay in the list.
            val user = it.user ?: return@filter true
            user != CurrentUserHolder.getCurrentUser()
        }?.sortedWith(MemberListUpdaterComparator())?.let {
            viewModel.allContacts.postValue(it)
            // The index is built from the same filtered, sorted list that was just posted, so the
            // two stay consistent.
            viewModel.indexData.postValue(MemberItemMapper.instance.buildIndex(it))
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
