/*
 * Refresh handler for the fragment: marks that a load was requested, then reloads it.
 */
package com.ss.android.ugc.aweme.following.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal class FollowingRefreshAction(private val fragment: FollowingRelationFragment) : () -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 110253).isSupported) return
        // The flag is set before reload(), so it is already true while reload runs.
        fragment.loadRequested = true
        fragment.reload()
    }
}
