/*
 * When a load-more fails, switches the adapter footer to its pull-up load-more state instead of an
 * error state.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Handle case when a load more operation failed
 */
class ShowPullUpLoadMoreOnError(private val fragment: FollowerRelationFragment) : (IdentitySubscriber, Throwable) -> Unit {
    override fun invoke(s: IdentitySubscriber, e: Throwable) {
        if (PatchProxy.proxy(arrayOf<Any>(s, e), this, changeQuickRedirect, false, 110094).isSupported) {
            return
        }
        // The Throwable is only passed to PatchProxy; it does not affect which footer state is
        // chosen.
        fragment.followListAdapter.showPullUpLoadMore()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
