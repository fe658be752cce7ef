/*
 * When a load-more starts, shows the adapter's load-more loading footer every time, unlike the
 * callbacks that first check whether the list is empty.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Handle case when a load more operation started
 */
class ShowLoadMoreLoadingOnLoad(private val fragment: FollowerRelationFragment) : (IdentitySubscriber) -> Unit {

    override fun invoke(s: IdentitySubscriber) {
        if (PatchProxy.proxy(arrayOf<Any>(s), this, changeQuickRedirect, false, 110093).isSupported) {
            return
        }
        fragment.followListAdapter.showLoadMoreLoading()
    }

    /**
     * changeQuickRedirect is the static hook that PatchProxy.proxy receives on each call.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
