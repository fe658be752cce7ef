/*
 * The error callback for the cover list: when loading fails, it switches the fragment's status
 * view to its error state.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ErrorStatusHandler(private val fragment: ProfileVideoCoverListFragment) : (IdentitySubscriber, Throwable) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The subscriber and the throwable are not used, so every error looks the same.
     */
    override fun invoke(p1: IdentitySubscriber, p2: Throwable) {
        // If PatchProxy reports the call as supported, the method returns before the status view
        // is touched.
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(p1, p2), this, changeQuickRedirect, false, 155758)
        if (patchRedirectResult.isSupported) {
            return
        }
        // 2131174563 is the status_view id
        (fragment.findCachedViewById(2131174563) as DmtStatusView).showError()
    }

}
