/*
 * Load-more loading callback: while the next page is fetched, the fragment's adapter shows its
 * load-more loading state.
 */
package com.ss.android.ugc.aweme.follow.recommend.follow.view

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LoadMoreLoadingLambda(fragment: RecommendFollowFragment) : (IdentitySubscriber) -> Unit {
    override fun invoke(it: IdentitySubscriber) {
        if (PatchProxy.proxy(arrayOf<Any>(it), this, changeQuickRedirect, false, 109677).isSupported) return
        // LoadMoreErrorLambda switches the adapter back to pull-up load-more if this fetch fails.
        fragment.getAdapter().showLoadMoreLoading()
    }

    private val fragment: RecommendFollowFragment

    init {
        this.fragment = fragment
    }

    companion object {
        @JvmField() var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
