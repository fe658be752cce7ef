package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber

/** The next page failed: the list's footer shows the error. */
class LoadMoreErrorHandler(private val fragment: ConnectedRelationFragment) : Function2<IdentitySubscriber, Throwable, Unit> {
    override fun invoke(subscriber: IdentitySubscriber, error: Throwable) = fragment.adapter.showLoadMoreError()
}
