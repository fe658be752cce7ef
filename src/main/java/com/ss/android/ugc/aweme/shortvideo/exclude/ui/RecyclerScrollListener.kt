/*
 * Scroll listener for the exclude list. It keeps the Fresco-aware base behaviour and, on every
 * scroll state change, sets the refresh event of the fragment's exclude view model so that
 * observers of that event react.
 */
package com.ss.android.ugc.aweme.shortvideo.exclude.ui

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.framework.fresco.FrescoRecycleViewScrollListener

class RecyclerScrollListener(
    private val fragment: ExcludeListFragment,
    context: Context
) : FrescoRecycleViewScrollListener(context) {

    // Hot-patch redirect used by Robust
    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(
                    recyclerView,
                    newState
                ), this, patchRedirect, false, 176686
            ).isSupported
        ) return
        // The base class runs first, so its handling of the new state happens before the refresh
        // signal is sent.
        super.onScrollStateChanged(recyclerView, newState)
        // Any state change, including a return to idle, sends the signal. If either the view model
        // or its refresh event is null, the assignment is skipped.
        fragment.excludeViewModel?.refreshEvent?.value = Unit
    }
}
