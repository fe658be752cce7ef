/*
 * Shows loading for the fragment's list in one of two ways: the whole status view shows loading
 * when the list is empty, or the adapter shows its load-more loading when items are already
 * present.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

internal class ListLoadingSubscriber(private val fragment: FollowingRelationFragment) : Function1<IdentitySubscriber, Unit> {
    override operator fun invoke(receiver: IdentitySubscriber) {
        if (PatchProxy.proxy(arrayOf<Any>(receiver), this, changeQuickRedirect, false,
                110221).isSupported)
            return
        // With nothing on screen the full status view carries the loading state; with items
        // present only the load-more indicator changes, so existing items stay visible.
        if (fragment.isListEmpty())
            (fragment.findCachedViewById(R.id.status_view) as DmtStatusView).showLoading()
        else
            FollowingRelationFragment.adapterOf(fragment).showLoadMoreLoading()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
