/*
 * Stores the non-owner members of a queried list in the view model's members without posting
 * anything. A null list leaves members unchanged.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewmodel

import com.bytedance.im.core.proto.GroupRole
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.IMMember

class NonOwnerMembersCallback(private val viewModel: GroupMemberListViewModel) : Function1<List<IMMember>?, Unit>{

    override fun invoke(members: List<IMMember>?) {
        if (members == null) {
            return
        }
        viewModel.members = members.filter {
            it.member?.role != GroupRole.OWNER.value
        }
    }
}
