/*
 * Discards the subscriber and the throwable, and asks the fragment's cover adapter to show its
 * pull-up load-more state.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.jedi.arch.IdentitySubscriber

class PullUpLoadMoreErrorSubscriber internal constructor(
    private val fragment: ProfileImageCoverListFragment
) :
    Function2<IdentitySubscriber, Throwable, Unit> {

    override fun invoke(dummy: IdentitySubscriber, error: Throwable) {
        fragment.getCoverAdapter().showPullUpLoadMore()
    }

}
