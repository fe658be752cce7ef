/*
 * Puts the status view into its loading state and logs a fans_follow event with the page params
 * and the code 1, without checking what the view currently shows.
 */
package com.ss.android.ugc.aweme.following.ui

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.utils.EventLogger

internal class StatusSuccessSubscriber(private val fragment: FollowingRelationFragment) : (IdentitySubscriber) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(it: IdentitySubscriber) {
        // Each subscriber shown returns without acting when PatchProxy marks the call as
        // supported.
        if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 110237).isSupported) return
        (fragment.findCachedViewById(R.id.status_view) as DmtStatusView).showLoading()
        EventLogger.log("fans_follow",
                fragment.pageParams(),
                1)
    }
}
