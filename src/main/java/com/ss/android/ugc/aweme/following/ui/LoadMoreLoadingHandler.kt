package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber

/** The next page is loading: the list's footer shows it. */
class LoadMoreLoadingHandler(private val fragment: ConnectedRelationFragment) : Function1<IdentitySubscriber, Unit> {
    override fun invoke(subscriber: IdentitySubscriber) = fragment.adapter.showLoadMoreLoading()
}
