/*
 * Shows the load-more loading indicator on the fragment's adapter when invoked, unless a Robust
 * patch takes over the call.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LoadMoreLoadingAction(private val fragment: ExcludeListFragment) : () -> Unit {

    // Hot-patch redirect used by Robust
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 176683).isSupported) return
        // Reads fragment.adapter at call time, so whichever adapter the fragment holds then is the
        // one updated.
        fragment.adapter.showLoadMoreLoading()
    }
}
