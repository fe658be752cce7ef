/*
 * Ignores its subscriber argument and tells the fragment's cover adapter to show its load-more
 * loading state.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.jedi.arch.IdentitySubscriber

class LoadMoreLoadingSubscriber internal constructor(private val fragment: ProfileImageCoverListFragment) :
    Function1<IdentitySubscriber, Unit> {

    override fun invoke(dummy: IdentitySubscriber) {
        fragment.getCoverAdapter().showLoadMoreLoading()
    }
}
