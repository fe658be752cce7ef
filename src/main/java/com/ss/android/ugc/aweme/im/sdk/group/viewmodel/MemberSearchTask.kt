/*
 * Performs a keyword search over IMContact entries as a Callable, so it can run on an executor.
 * The result comes from the shared ContactUserConverter instance, given the stored members and
 * keyword.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.im.service.model.IMContact
import com.ss.android.ugc.aweme.im.sdk.conversation.ContactUserConverter
import java.util.concurrent.Callable

class MemberSearchTask internal constructor(private val members: List<IMContact>,
                                private val viewModel: GroupMemberListViewModel,
                                private val keyword: String) : Callable<List<IMContact>> {
    override fun call(): List<IMContact>? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 121442)
        if (result.isSupported) {
            // A patched result replaces the search and is cast to a nullable contact list.
            return result.result as List<IMContact>?
        }
        // The third argument is always true, and its effect is decided inside
        // ContactUserConverter.
        return ContactUserConverter.getInstance().search(members, keyword, true)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
