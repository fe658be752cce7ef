/*
 * Performs a keyword search over group member items as a Callable, so the search can be handed to
 * an executor. The result is whatever MemberDetailBinder.search returns for the stored members and
 * keyword.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.im.sdk.chat.group.model.GroupMemberItem
import com.ss.android.ugc.aweme.im.sdk.detail.util.MemberDetailBinder
import java.util.concurrent.Callable

class MemberQueryTask internal constructor(private val members: List<GroupMemberItem>,
                               private val viewModel: GroupMemberListViewModel,
                               private val keyword: String) : Callable<List<GroupMemberItem>> {

    override fun call(): List<GroupMemberItem>? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 121444)
        if (result.isSupported) {
            // When a Robust patch handles the call, its result is returned instead, cast to a
            // nullable member list.
            return result.result as List<GroupMemberItem>?
        }
        return MemberDetailBinder.search(members, keyword)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
