/*
 * When a load-more request starts, shows the adapter's load-more loading indicator and logs a
 * fans_follow event with the page params and the code 4.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.utils.EventLogger

internal class LoadMoreSubscriber(private val fragment: FollowingRelationFragment) : (IdentitySubscriber) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(it: IdentitySubscriber) {
        if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 110241).isSupported) return
        // The adapter's indicator is skipped while the status view reports that it is loading; the
        // event is logged either way.
        if (!(fragment.findCachedViewById(R.id.status_view) as DmtStatusView).isLoading()) {
            fragment.getAdapter().showLoadMoreLoading()
        }
        EventLogger.log("fans_follow",
                fragment.pageParams(),
                4)
    }
}
