/*
 * The error callback for loading more covers: on failure, it puts the fragment's adapter back into
 * its pull-up load-more state.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class PullUpLoadMoreErrorHandler(private val fragment: ProfileVideoCoverListFragment) : (IdentitySubscriber, Throwable) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(p1: IdentitySubscriber, p2: Throwable) {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(p1, p2), this, changeQuickRedirect, false, 155760)
        if (patchRedirectResult.isSupported) {
            return
        }
        // The throwable is ignored. Unlike ErrorStatusHandler, the status view is not switched to
        // error, and only the adapter is changed.
        fragment.adapter().showPullUpLoadMore()
    }
}
