/*
 * Updates the load-more footer from the hasMore flag when a batch of users arrives.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.BoolState
import com.bytedance.jedi.arch.ext.list.value
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.User

/**
 * Handle has more information for fragment
 */
class HandleHasMore(private val fragment: FollowerRelationFragment) : (IdentitySubscriber, List<User>, BoolState) -> Unit {
    override fun invoke(s: IdentitySubscriber, users: List<User>, hasMore: BoolState) {
        if (PatchProxy.proxy(arrayOf<Any>(s, users, hasMore), this, changeQuickRedirect, false, 110103).isSupported) {
            return
        }

        // With more pages, the footer is reset for the next load. Without them, the no-more state
        // is shown unless both the shown list and this batch are empty, in which case nothing
        // changes.
        if (hasMore.value) {
            fragment.followListAdapter.resetLoadMoreState()
        } else
            if (!fragment.isListEmpty() || users.isNotEmpty())
                fragment.showNoMore()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
