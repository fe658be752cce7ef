/*
 * The loading callback for fetching more covers: it tells the fragment's adapter to show its
 * load-more loading state.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LoadMoreLoadingHandler(private val fragment: ProfileVideoCoverListFragment) : (IdentitySubscriber) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(p1: IdentitySubscriber) {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(p1), this, changeQuickRedirect, false, 155759)
        if (patchRedirectResult.isSupported) {
            return
        }
        // Only the adapter changes here. Unlike StatusViewLoadingHandler, the status view is not
        // set to loading.
        fragment.adapter().showLoadMoreLoading()
    }
}
