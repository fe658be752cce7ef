/*
 * Load-more error callback: a failure while fetching the next page puts the fragment's adapter
 * back into its pull-up load-more state.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LoadMoreErrorLambda(fragment: RecommendFollowFragment) : (IdentitySubscriber, Throwable) -> Unit {
    override fun invoke(it: IdentitySubscriber, throwable: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any>(it, throwable), this, changeQuickRedirect, false, 109678).isSupported) return
        // The Throwable is not inspected, so every kind of failure is handled the same way.
        fragment.getAdapter().showPullUpLoadMore()
    }

    private val fragment: RecommendFollowFragment

    init {
        this.fragment = fragment
    }

    companion object {
        @JvmField() var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
