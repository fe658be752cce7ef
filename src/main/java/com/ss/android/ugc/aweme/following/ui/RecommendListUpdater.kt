/*
 * Pushes newly loaded items to the fragment's adapter. Invoked with the subscriber, the current
 * list state and a new batch, it hands the adapter state.list followed by the batch.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.bytedance.jedi.arch.ext.list.ListState
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.following.repository.FollowRelationItem

class RecommendListUpdater(private val fragment: FollowingRelationFragment) : Function3<IdentitySubscriber, ListState<Any, FollowRelationItem>, List<Any>, Unit> {
    override operator fun invoke(subscriber: IdentitySubscriber, state: ListState<Any, FollowRelationItem>, newList: List<Any>) {
        if (PatchProxy.proxy(
                arrayOf<Any>(subscriber, state, newList),
                this, changeQuickRedirect, false, 110218
            ).isSupported
        )
            return
        // Existing items come first, then the batch: a 20-item state list and a 10-item batch give
        // the adapter 30 items, with the batch at indices 20 to 29. The state itself is not
        // changed here.
        FollowingRelationFragment.adapterOf(fragment).update(state.list + newList)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
