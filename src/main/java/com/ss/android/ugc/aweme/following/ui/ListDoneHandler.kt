package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber

/** Whether more pages follow: the footer pages on, or says that the list has no more users. */
class ListDoneHandler(private val fragment: ConnectedRelationFragment) : Function2<IdentitySubscriber, Boolean, Unit> {
    override fun invoke(subscriber: IdentitySubscriber, hasMore: Boolean) {
        if (hasMore) fragment.adapter.resetLoadMoreState() else fragment.adapter.showLoadMoreEmpty()
    }
}
