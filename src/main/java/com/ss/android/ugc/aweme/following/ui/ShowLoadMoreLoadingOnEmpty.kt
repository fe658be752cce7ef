package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

/**
 * Shows the loading state when a load starts
 */
class ShowLoadMoreLoadingOnEmpty(private val fragment: FollowerRelationFragment) : (IdentitySubscriber) -> Unit {

    /**
     * Chooses where the loading indicator goes, depending on whether anything is already shown.
     */
    override fun invoke(s: IdentitySubscriber) {
        if (PatchProxy.proxy(arrayOf<Any>(s), this, changeQuickRedirect, false, 110088).isSupported) {
            return
        }
        //if the list is empty, show loading in the status view
        if (fragment.isListEmpty()) {
            // With no rows to hold a footer, the full-screen status view carries the spinner
            // instead.
            fragment.requireView().findViewById<DmtStatusView>(R.id.status_view).showLoading()
        } else {
            fragment.followListAdapter.showLoadMoreLoading()
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
