/*
 * Shows loading feedback when a load begins and records a load event. It reads the view model's
 * current state and uses the full-page status view when the list has no items, or the adapter's
 * load-more footer otherwise.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.utils.ListMonitorUtils

/**
 * Observing list Empty state
 */
class ObserveEmptyState(private val fragment: FollowerRelationFragment) : (IdentitySubscriber) -> Unit {
    override fun invoke(s: IdentitySubscriber) {
        if (PatchProxy.proxy(arrayOf<Any>(s), this, changeQuickRedirect, false, 110107).isSupported) {
            return
        }
        // The state lambda makes its own PatchProxy check with a separate id, and its early return
        // does not stop the load event reported after withState.
        s.withState(fragment.relationViewModel()) { state ->
            if (PatchProxy.proxy(arrayOf<Any>(state), this, changeQuickRedirect, false, 110106).isSupported) {
                return@withState
            }
            // Emptiness here comes from the view model's listState, not from
            // fragment.isListEmpty() as in the other callbacks.
            if (state.listState.isEmpty()) {
                fragment.requireView().findViewById<DmtStatusView>(R.id.status_view).showLoading()
            } else {
                fragment.followListAdapter.showLoadMoreLoading()
            }
        }
        //Report to analysis system
        ListMonitorUtils.monitorListLoad("fans_list", fragment.monitorScene(), 4)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
