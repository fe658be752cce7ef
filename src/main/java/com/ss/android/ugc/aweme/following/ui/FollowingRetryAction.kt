/*
 * Retry handler with the same steps as the refresh action: it sets loadRequested on the fragment,
 * then calls reload().
 */
package com.ss.android.ugc.aweme.following.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class FollowingRetryAction(private val fragment: FollowingRelationFragment) : () -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 110254).isSupported) return
        // The flag is set first, so reload() runs with it already true.
        fragment.loadRequested = true
        fragment.reload()
    }
}
