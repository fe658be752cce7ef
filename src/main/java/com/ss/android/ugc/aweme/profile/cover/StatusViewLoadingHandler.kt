/*
 * The loading callback for the first load of the cover list: it puts the fragment's status view
 * into its loading state.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class StatusViewLoadingHandler(private val fragment: ProfileVideoCoverListFragment) : (IdentitySubscriber) -> Unit {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The subscriber is ignored. If PatchProxy reports the call as supported, the method returns
     * before the status view is touched.
     */
    override fun invoke(p1: IdentitySubscriber) {
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(p1), this, changeQuickRedirect, false, 155756)
        if (patchRedirectResult.isSupported) {
            return
        }
        // 2131174563 is the status_view id
        (fragment.findCachedViewById(2131174563) as DmtStatusView).showLoading()
    }
}
