/*
 * The success callback for the cover list: it chooses the status view state from whether the
 * loaded list holds any covers.
 */
package com.ss.android.ugc.aweme.profile.cover

import com.bytedance.ies.dmt.ui.widget.DmtStatusView
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.profile.model.VideoCover

class ListLoadedHandler(private val fragment: ProfileVideoCoverListFragment) : (IdentitySubscriber, List<VideoCover>) -> Unit  {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * An empty list shows the empty state on the status view. A non-empty list, for example three
     * covers, calls reset instead. The subscriber is ignored. The status view is looked up through
     * the fragment's view cache each time.
     */
    override fun invoke(p1: IdentitySubscriber, any: List<VideoCover>) {
        // When PatchProxy reports the call as supported, the status view is left as it was.
        val patchRedirectResult = PatchProxy.proxy(arrayOf<Any>(p1, any), this, changeQuickRedirect, false, 155757)
        if (patchRedirectResult.isSupported) {
            return
        }
        // 2131174563 is the status_view id
        if (any.isEmpty()) {
            (fragment.findCachedViewById(2131174563) as DmtStatusView).showEmpty()
        } else {
            (fragment.findCachedViewById(2131174563) as DmtStatusView).reset()
        }
    }
}
